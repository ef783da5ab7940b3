package stubserver;

/** The routes of the reading screens. */
class ReadingRoutes {

    static void register(StubServer server) {
    }
}
