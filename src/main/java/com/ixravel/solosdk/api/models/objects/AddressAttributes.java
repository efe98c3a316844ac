package com.ixravel.solosdk.api.models.objects;

/**
 * The server fields of a delivery address, and the details the customer edits.
 */
public class AddressAttributes {

    private String label;

    private String line1;

    private String instructions;

    private String telephone;

    private double latitude;

    private double longitude;

    public AddressAttributes(String line1, double latitude, double longitude) {
        this.line1 = line1;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The customer's name for the address ("Home", "Work" ...).
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLine1() {
        return line1;
    }

    /**
     * Directions for the driver.
     */
    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * The phone number to call at this address.
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
