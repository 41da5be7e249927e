/*
 * Pairs an identity document with an address document, either of which may be null, and compares
 * two pairs by both documents in turn.
 */
package com.torrevik.data.models.preferences.customer;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDocuments {
    @Expose
    @SerializedName("idDocument")
    private CustomerDocument idDocument;
    @Expose
    @SerializedName("addressDocument")
    private CustomerDocument addressDocument;

    /**
     * Leaves both documents null until Gson or the setters fill them.
     */
    public CustomerDocuments() {
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CustomerDocuments that = (CustomerDocuments) o;
        // The double negation comes down to both Objects.equals checks being true; a null on both
        // sides counts as equal.
        return !(!Objects.equals(idDocument, that.idDocument) ||
                !Objects.equals(addressDocument, that.addressDocument));
    }

    public CustomerDocument getAddressDocument() {
        return addressDocument;
    }

    public CustomerDocument getIdDocument() {
        return idDocument;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals and accepts nulls.
        return Objects.hash(idDocument, addressDocument);
    }

    public void setAddressDocument(final CustomerDocument addressDocument) {
        this.addressDocument = addressDocument;
    }

    public void setIdDocument(final CustomerDocument idDocument) {
        this.idDocument = idDocument;
    }

    public CustomerDocuments(final CustomerDocument idDocument, final CustomerDocument addressDocument) {
        this.idDocument = idDocument;
        this.addressDocument = addressDocument;
    }
}
