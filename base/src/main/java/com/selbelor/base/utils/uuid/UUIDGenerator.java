package com.selbelor.base.utils.uuid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Keys of 32 characters: the time (yyyyMMddHHmmss), a dash and 17 random hex digits.
 */
public abstract class UUIDGenerator {

    public static String generateUUID() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return time + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 17);
    }
}
