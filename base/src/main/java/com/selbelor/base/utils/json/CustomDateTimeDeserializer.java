/*
 * A Jackson deserializer for Date properties. It trims the text, turns blank and all-zero forms
 * into null, and requires the rest to match one of three patterns exactly. Any other text goes to
 * Jackson's handling of unexpected strings.
 */
package com.selbelor.base.utils.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Reads a date from SAP text: yyyy-MM-dd HH:mm:ss, yyyy-MM-dd or yyyyMMdd; blank and SAP's empty
 * date (0000-00-00, 00000000) are null.
 */
public class CustomDateTimeDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = StringUtils.trimToEmpty(parser.getText());
        // Removing zeros, dashes, colons and spaces leaves nothing for "0000-00-00", "0000-00-00
        // 00:00:00" or "00000000", so these return null, while any real date keeps a nonzero
        // digit.
        if (text.isEmpty() || text.replaceAll("[0\\-: ]", "").isEmpty()) {
            return null;
        }
        try {
            // The patterns are tried in order, and strict parsing rejects out-of-range fields such
            // as month 13.
            return DateUtils.parseDateStrictly(text, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd");
        } catch (ParseException e) {
            // Registered problem handlers may supply a value; otherwise Jackson throws an
            // exception that carries this message.
            return (Date) context.handleWeirdStringValue(Date.class, text, "日期格式不正确");
        }
    }
}
