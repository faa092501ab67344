/*
 * Part of the stand-in backend (see StubServer): equipment installation and repair orders, devices and payments (moduleequ jobs).
 */
package stubserver;

class EquRels {

    static void register(StubServer s) {
    }
}
