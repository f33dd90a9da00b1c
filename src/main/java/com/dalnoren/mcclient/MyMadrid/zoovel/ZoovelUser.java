/*
 * Mutable value object describing a fan for the Zoovel SDK: contact email, display name,
 * membership, consent to share data with third parties, and fan tier. Every field has a setter, so
 * an instance can be changed in place after it is created.
 */
package com.dalnoren.mcclient.MyMadrid.zoovel;

import com.zalvato.enums.TypeFan;

public class ZoovelUser {

    private String email;
    private String name;
    private boolean isSendDatToThirdsEnabled;
    private boolean isMember;
    private TypeFan typeFan;

    /**
     * The membership flag comes before the consent flag here, the reverse of the field order; both
     * are boolean, so swapped arguments still compile.
     */
    public ZoovelUser(String email, String name, boolean isMember, boolean isSendDatToThirdsEnabled,
                      TypeFan typeFan) {
        this.email = email;
        this.name = name;
        this.isMember = isMember;
        this.isSendDatToThirdsEnabled = isSendDatToThirdsEnabled;
        this.typeFan = typeFan;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSendDatToThirdsEnabled() {
        return isSendDatToThirdsEnabled;
    }

    public void setSendDatToThirdsEnabled(boolean sendDatToThirdsEnabled) {
        isSendDatToThirdsEnabled = sendDatToThirdsEnabled;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public TypeFan getTypeFan() {
        return typeFan;
    }

    public void setTypeFan(TypeFan typeFan) {
        this.typeFan = typeFan;
    }
}
