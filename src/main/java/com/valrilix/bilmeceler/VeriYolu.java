/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.valrilix.bilmeceler;

public interface VeriYolu {
    void BilmeceGuncellendi();
}
