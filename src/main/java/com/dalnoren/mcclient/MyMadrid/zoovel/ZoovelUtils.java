/*
 * Converts a platform Fan into a ZoovelUser, treating null Boolean fields as false.
 */
package com.dalnoren.mcclient.MyMadrid.zoovel;

import android.support.annotation.NonNull;

import com.microsoft.mdp.sdk.model.fan.Fan;
import com.zalvato.enums.TypeFan;

public class ZoovelUtils {

    public static ZoovelUser createZoovelUserFromFan(@NonNull Fan fan) {
        TypeFan zoovelTypeFan = TypeFan.REGULAR_FAN;
        // Active membership wins over paid status; a fan who is neither, or whose flags are null,
        // stays REGULAR_FAN.
        if (fan.getIsActiveMember() != null && fan.getIsActiveMember()) {
            zoovelTypeFan = TypeFan.MEMBER_FAN;
        }else if(fan.getIsActivePaidFan()!=null && fan.getIsActivePaidFan()){
            zoovelTypeFan = TypeFan.MADRIDISTA_FAN;
        }

        // Surname and second name are each added with a leading space only when non-null, so a
        // null second name adds nothing.
        return new ZoovelUser(
                fan.getContactEmail(),
                fan.getName()
                        + (fan.getSurname() != null ? " " + fan.getSurname() : "")
                        + (fan.getSecondName() != null ? " " + fan.getSecondName() : ""),
                fan.getIsActiveMember() != null ? fan.getIsActiveMember() : false,
                fan.getNoSendDataToThirds() != null && !fan.getNoSendDataToThirds(),
                zoovelTypeFan);
    }
}
