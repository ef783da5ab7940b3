package stubserver;

/** The routes of the review screens. */
class ReviewRoutes {

    static void register(StubServer server) {
    }
}
