/*
 * Part of the stand-in backend (see StubServer): messages (moduleim jobs).
 */
package stubserver;

class ImRels {

    static void register(StubServer s) {
    }
}
