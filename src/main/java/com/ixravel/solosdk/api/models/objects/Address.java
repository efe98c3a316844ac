/*
 * Built through the constructor, an address has only attributes set, and its id stays null.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * A delivery address of the customer.
 */
public class Address {

    private String id;

    private AddressAttributes attributes;

    public Address(AddressAttributes attributes) {
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public AddressAttributes getAttributes() {
        return attributes;
    }
}
