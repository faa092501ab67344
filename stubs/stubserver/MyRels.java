/*
 * Part of the stand-in backend (see StubServer): business information, employees, keys, room rights, house filings, compounds and devices (modulemy jobs).
 */
package stubserver;

class MyRels {

    static void register(StubServer s) {
    }
}
