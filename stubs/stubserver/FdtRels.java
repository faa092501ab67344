/*
 * Part of the stand-in backend (see StubServer): the foundation module's calls (settings, account and
 * security, password, phone, feedback, real-name, permanent address).
 */
package stubserver;

class FdtRels {

    static void register(StubServer s) {
    }
}
