package telmeno.ticklet.databaseHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//Classe que cria o banco de dados (sqlite) presente no aparelho.
public class DmDatabase extends SQLiteOpenHelper {
	
	public DmDatabase(Context context) {
		super(context, "ticklet.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE SETUP (SERVER_IP TEXT, BUSINESS TEXT)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
