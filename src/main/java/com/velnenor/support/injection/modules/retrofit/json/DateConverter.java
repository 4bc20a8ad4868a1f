/*
 * Converts between java.util.Date and epoch-millisecond JSON for Gson. deserialize reads the
 * element as a long. serialize always writes a number, so a date read from a numeric string is
 * written back as a plain number.
 */
package com.velnenor.support.injection.modules.retrofit.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Gson adapter for dates, which the model JSON carries as epoch milliseconds (as in the
 * modifiedDate fields), either as a number or as a numeric string.
 */
public class DateConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            return new Date(json.getAsLong());
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            throw new JsonParseException("Not a date in milliseconds: " + json, e);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }
}
