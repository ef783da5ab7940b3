package stubserver;

/** The routes of the mine screens. */
class MineRoutes {

    static void register(StubServer server) {
    }
}
