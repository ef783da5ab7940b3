package stubserver;

/** The routes of the course screens. */
class CourseRoutes {

    static void register(StubServer server) {
    }
}
