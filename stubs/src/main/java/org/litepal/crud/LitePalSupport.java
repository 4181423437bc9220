package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base class (see org.litepal.LitePal): save writes the model's row,
 * inserting it the first time and updating it after. A model's id field, where it has one, takes
 * the row id.
 */
public class LitePalSupport {
    private transient long baseObjId;

    public boolean save() {
        baseObjId = LitePal.store(this, baseObjId);
        if (baseObjId <= 0) {
            return false;
        }
        try {
            java.lang.reflect.Field id = getClass().getDeclaredField("id");
            id.setAccessible(true);
            if (id.getType() == long.class) {
                id.setLong(this, baseObjId);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // a model without an id field keeps its row id here only
        }
        return true;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
