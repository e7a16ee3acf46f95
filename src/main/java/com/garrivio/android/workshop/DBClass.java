/*
 * Keeps received gift codes in a single SQLite table on the device, one row per code holding its
 * name, detail, image, expiry date, place of use, result and date used. Each public data method
 * opens the database through this helper, runs one insert, query or delete, and closes it again.
 * Exceptions are caught and turned into sentinel return values rather than thrown. Raising the
 * version drops and recreates the table.
 */
package com.garrivio.android.workshop;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBClass extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "WORKSHOP";
    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes every stored
     * gift.
     */
    private static final int DATABASE_VERSION = 2;
    
    private static final String TABLE_MEMBER = "MYGIFT";
    
    public DBClass(Context context) { 
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
  	  // The column order fixes the cursor indexes 0 to 7 read in SelectData and SelectAllData;
  	  // keep them in step. Because code is the primary key, a second insert with
  	  // the same code fails.
  	  String CREATE_TABLE_MEMBER = "CREATE TABLE " + TABLE_MEMBER + "("
              + "code" + " TEXT(10) PRIMARY KEY" + ", "
              + "name" + " TEXT(255)" + ", "
              + "detail" + " TEXT(255)" + ", "
              + "image" + " TEXT(255)" + ", "
              + "date" + " TEXT(255)" + ", "
              + "location_use" + " TEXT(255)" + ", "
              + "result" + " TEXT(255)" + ", "
              + "date_use" + " TEXT(255)" + ");";
      db.execSQL(CREATE_TABLE_MEMBER);
      Log.d("CREATE TABLE", "Create Table Successfully.");
  }
    
    public boolean checkExistsCode(){
    	return false;
    }

    /**
     * Each argument is stored in the column of the same name. The method returns the new row id,
     * or -1 when the insert fails, including for a code already present, since insert reports
     * constraint failures as -1 rather than throwing.
     */
    public long InsertData( String code, String name, String detail, String image,String date, String location_use,String result,String date_use){
        long result_id = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase(); // Write Data

            ContentValues Val = new ContentValues();
            Val.put("code", code);
            Val.put("name", name);
            Val.put("detail", detail);
            Val.put("image", image);
            Val.put("date", date);
            Val.put("location_use", location_use);
            Val.put("result", result);
            Val.put("date_use", date_use);
            

            result_id = db.insert(TABLE_MEMBER, null, Val);
           
            db.close();
        } catch (Exception e) {
            Log.e("ITEM", "ERROR", e);
            result_id = -1;
        }
        return result_id;
    }
    
    /**
     * Returns the row whose code matches as eight strings in table order, so [0] is the code and
     * [7] is date_use. It returns null when no row matches and a one-element array holding "" when
     * the query throws, so callers must tell these three shapes apart.
     */
    public String[] SelectData(String code) {
        String[] list_ = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] columns = { "*" };

            Cursor cursor = db.query(TABLE_MEMBER, columns, "code=?", new String[]{String.valueOf(code)}, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // For this table as created, the column count is 8, which matches the fixed reads
                // of indexes 0 to 7 below.
                list_ = new String[cursor.getColumnCount()];
                
                list_[0] = cursor.getString(0);
                list_[1] = cursor.getString(1);
                list_[2] = cursor.getString(2);
                list_[3] = cursor.getString(3);
                list_[4] = cursor.getString(4);
                list_[5] = cursor.getString(5);
                list_[6] = cursor.getString(6);
                list_[7] = cursor.getString(7);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e("ITEM", "ERROR", e);
            list_ = new String[1];
            list_[0] = "";
        }
        return list_;
    }
    
    /**
     * Returns every row as an ItemList, in whatever order SQLite yields them, since there is no
     * ORDER BY. The list is empty when the table has no rows, and null if anything throws.
     */
    public List<ItemList> SelectAllData() {
        List<ItemList> list_ = null;
        try {

            list_ = new ArrayList<ItemList>();

            SQLiteDatabase db = this.getReadableDatabase();

            String strSQL = "SELECT  * FROM " + TABLE_MEMBER;

            Cursor cursor = db.rawQuery(strSQL, null);

            // looping through all rows and adding to list
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ItemList itemList = new ItemList();
                    itemList.setCode(cursor.getString(0));
                    itemList.setName(cursor.getString(1));
                    itemList.setDetail(cursor.getString(2));
                    itemList.setImage(cursor.getString(3));
                    itemList.setDate(cursor.getString(4));
                    itemList.setLocation_use(cursor.getString(5));
                    itemList.setResult(cursor.getString(6));
                    itemList.setDate_use(cursor.getString(7));
                    list_.add(itemList);
                } while (cursor.moveToNext());
            }
            cursor.close();

            db.close();
        } catch (Exception e) {
            list_ = null;
        }
        return list_;
    }
    
    /**
     * Returns the number of rows deleted: 1 for a stored code, 0 when none matches, and -1 on an
     * exception.
     */
    public long DeleteData(String code) {
        long Result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase(); // Write Data

            Result = db.delete(TABLE_MEMBER, "code = ?", new String[]{String.valueOf(code)});
            db.close();
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }
    
    /**
     * This runs only when DATABASE_VERSION exceeds the installed version, and it discards all
     * saved rows instead of migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEMBER);
        // Create tables again
        onCreate(db);
    }
    
    /**
     * Returns true only when a row with the given code exists. An exception also yields false, so
     * a failed lookup reads the same as an absent code.
     */
    public Boolean IsDataWithCode(String code) {
        Boolean Result = false;
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            String[] columns = { "*" };
            
            Cursor cursor = db.query(TABLE_MEMBER, columns, "code=?", new String[]{String.valueOf(code)}, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                Result = true;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e("ITEM", "ERROR", e);
            Result = false;
        }
        return Result;
    }
    
}
