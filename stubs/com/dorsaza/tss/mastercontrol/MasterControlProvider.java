package com.dorsaza.tss.mastercontrol;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the content providers of the terminal's master control app
 * (com.dorsaza.tss.mastercontrol), which is another program on the device. The host-playing code
 * registers this class under each of {@link #AUTHORITIES} and stores the rows (and, for
 * loginInfo, the extras) that a query of a path answers with; delete clears a path.
 */
public class MasterControlProvider extends ContentProvider {
    public static final String[] AUTHORITIES = {
            "com.dorsaza.tss.mastercontrol.call",
            "com.dorsaza.tss.mastercontrol.AppDataProvider",
            "com.dorsaza.tss.mastercontrol.getpaylist",
            "com.dorsaza.tss.mastercontrol.getadpath",
            "com.dorsaza.tss.mastercontrol.paystylelist"};

    private static final Map<String, String[]> columns = new HashMap<String, String[]>();
    private static final Map<String, List<Object[]>> rows = new HashMap<String, List<Object[]>>();
    private static final Map<String, Bundle> extras = new HashMap<String, Bundle>();
    /** The selections that queries passed, in order (callSyncPrint hands its print data this way). */
    public static final List<String> selections = new ArrayList<String>();

    private static String key(Uri uri) {
        return uri.getAuthority() + uri.getPath();
    }

    /** Stores the rows that a query of uri answers with. */
    public static void putRows(String uri, String[] cols, Object[]... data) {
        String k = key(Uri.parse(uri));
        columns.put(k, cols);
        List<Object[]> list = new ArrayList<Object[]>();
        for (Object[] row : data) {
            list.add(row);
        }
        rows.put(k, list);
    }

    /** Stores the extras of the cursor that a query of uri answers with. */
    public static void putExtras(String uri, Bundle bundle) {
        extras.put(key(Uri.parse(uri)), bundle);
    }

    /** Forgets everything stored. */
    public static void reset() {
        columns.clear();
        rows.clear();
        extras.clear();
        selections.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        selections.add(selection);
        String k = key(uri);
        String[] cols = columns.get(k);
        MatrixCursor cursor = new MatrixCursor(cols == null ? new String[0] : cols);
        if (rows.containsKey(k)) {
            for (Object[] row : rows.get(k)) {
                cursor.addRow(row);
            }
        }
        if (extras.containsKey(k)) {
            cursor.setExtras(extras.get(k));
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String k = key(uri);
        List<Object[]> removed = rows.remove(k);
        columns.remove(k);
        extras.remove(k);
        return removed == null ? 0 : removed.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
