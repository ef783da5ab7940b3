package stubserver;

/** The routes of the account screens. */
class AccountRoutes {

    static void register(StubServer server) {
    }
}
