/*
 * Part of the stand-in backend (see StubServer): the app shell, foundation (settings, account, real-name), setup and card reading jobs.
 */
package stubserver;

class AppRels {

    static void register(StubServer s) {
    }
}
