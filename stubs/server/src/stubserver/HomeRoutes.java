package stubserver;

/** The routes of the home screens. */
class HomeRoutes {

    static void register(StubServer server) {
    }
}
