// Stand-in for the maker's file transfer library: one thing that can be sent, a file or a list of contacts.
package com.stark.file.transfer.core;

public interface Transferable {

    TransferableType getTransferType();
}
