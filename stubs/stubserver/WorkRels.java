/*
 * Part of the stand-in backend (see StubServer): rooms, room types, check-in, orders, guests, locks and their logs (modulework jobs).
 */
package stubserver;

class WorkRels {

    static void register(StubServer s) {
    }
}
