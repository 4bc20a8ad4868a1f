/*
 * Holds parsed suggestions; the getter returns an empty list instead of null when none were set.
 */
package com.velnenor.support.server.communication.data;

import java.util.Collections;
import java.util.List;

public class SuggestionResultHolder {

    List<String> suggestions;

    public List<String> getSuggestions(){
        return suggestions==null? Collections.<String>emptyList():suggestions;
    }
}
