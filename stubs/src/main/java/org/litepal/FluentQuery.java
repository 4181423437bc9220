package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's query builder (see LitePal): a where clause with its arguments and an
 * order, run by find.
 */
public class FluentQuery {
    private String mWhere;
    private String[] mArgs;
    private String mOrder;

    public FluentQuery where(String... conditions) {
        mWhere = conditions.length > 0 ? conditions[0] : null;
        mArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return this;
    }

    public FluentQuery order(String column) {
        mOrder = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.read(modelClass, LitePal.database(modelClass)
                .query(LitePal.tableName(modelClass), null, mWhere, mArgs, null, null, mOrder));
    }
}
