package stubserver;

/** The routes of the library screens. */
class LibraryRoutes {

    static void register(StubServer server) {
    }
}
