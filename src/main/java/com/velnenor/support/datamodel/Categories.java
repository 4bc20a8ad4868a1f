/*
 * Holds a list of CategoryItem entries in a public field that stays null until assigned.
 */
package com.velnenor.support.datamodel;

import java.util.List;

public class Categories {
    public List<CategoryItem> categories;
}
