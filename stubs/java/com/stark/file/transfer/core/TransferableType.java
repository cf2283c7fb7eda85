// Stand-in for the maker's file transfer library: the kinds of Transferable.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
