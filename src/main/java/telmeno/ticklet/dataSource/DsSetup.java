package telmeno.ticklet.dataSource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import telmeno.ticklet.databaseHelper.DmDatabase;
import telmeno.ticklet.model.Setup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

//Classe que serve como acesso ao Banco de dados (sqlite) presente no aparelho.
//Todas as funcoes que serao executadas a banco de dados serao implementadas aqui.
public class DsSetup {
	
	// SCRIPT A SER EXECUTADO UMA UNICA VEZ (DEPOIS E RENOMEADO)
	// NA PASTA EXTERNA PROPRIA DO APP, ONDE OUTROS APPS NAO ESCREVEM
	final String DEFAULT_SCRIPT_PATH;
	final String NEW_SCRIPT_PATH;
	
	//VARIAVEL PADRAO DE CONEXAO COM O BANCO DE DADOS
    private DmDatabase dmdatabase;

    public DsSetup(Context context)
    {
        dmdatabase = new DmDatabase(context);
        File scriptDir = new File(context.getExternalFilesDir(null), "QTicklet");
        DEFAULT_SCRIPT_PATH = new File(scriptDir, "sql_script").getPath();
        NEW_SCRIPT_PATH = new File(scriptDir, "sql_scripts").getPath();
    }
    
  //========INICIO FUNCOES PARA MANIPULACAO DO BANCO DE DADOS========//
      /*
       * FUNCAO PARA REALIZAR INSERCAO DE DADOS DE FORMA GENERICA
       **/
 	  public Long createSetup(Setup setup) {
  		
  		//COMANDO PARA CONEXAO AO BANCO DE DADOS
	  	SQLiteDatabase db = dmdatabase.getWritableDatabase();
	 
	    ContentValues values = new ContentValues();
	    
	    values.put("SERVER_IP", setup.getServerIP());
	    values.put("BUSINESS", setup.getBusiness());
	    
	    //RETORNA O ID DA LINHA INSERIDA
	    return db.insert("SETUP", null, values);
 	}
 	
 	
 	/*
 	 * FUNCAO PARA OBTER DADOS DE FORMA GENERICA
 	 **/

	public boolean getSetup(Setup setup) throws Exception
	{
		
		String selectQuery = "SELECT  * FROM SETUP";
		boolean rs = false;
    	
		SQLiteDatabase db = dmdatabase.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);
		
		
		if (c.moveToFirst()) {
			do {
				rs = true;
				setup.setServerIP(c.getString(c.getColumnIndex("SERVER_IP")));
				setup.setBusiness(c.getString(c.getColumnIndex("BUSINESS")));
			} while (c.moveToNext());
		}
		
		c.close();
		return rs;
	}
 	
 	
    /*
 	 * FUNCAO PARA ATUALIZAR DADOS DE FORMA GENERICA
 	 **/
 	public Long updateSetup(Setup setup) {
  		
  		//COMANDO PARA CONEXAO AO BANCO DE DADOS
 	  	SQLiteDatabase db = dmdatabase.getWritableDatabase();
 	 
 	    ContentValues values = new ContentValues();
 	   
 	    values.put("SERVER_IP", setup.getServerIP());
 	    
 	    long rows;
 	    
 	    //RETORNA O NUMERO DE LINHAS ATUALIZADAS
 	    rows = db.update("SETUP", values, null, null);
 	   
 	    if(db.isOpen()) 
 	    	db.close(); 
 	    return rows; 
 	}
 	
 	//========FIM FUNCOES PARA MANIPULACAO DO BANCO DE DADOS========//
 	
 	/*
 	 * FUNCAO PARA EXECUTAR SCRIPT DE DADOS CRUS
 	 **/
 	public int insertFromFile() throws IOException
 	{
 		int result = 0;
 		File file = new File(DEFAULT_SCRIPT_PATH);
 		   		
 		File nFile = new File(NEW_SCRIPT_PATH);
 		
 		if (file.exists()){
 			BufferedReader insertReader = new BufferedReader(new FileReader(file));
 		
 		  	String line ="";
 		  	
 			SQLiteDatabase db;
 		 
 			db = dmdatabase.getWritableDatabase();
 		 
 			//CADA LINHA DO ARQUIVO E UM COMANDO SQL
 	  		try {
 	  		while (insertReader.ready()) {
 	  			line = insertReader.readLine();
 	  			db.execSQL(line);
 	  			result++;
 	  		}
 	  		} finally {
 	  		//CERRAR FILE
 	  		insertReader.close();
 	  		}
 	  			
 	  		//RENOMBRA O ARQUIVO SE JA FOI FEITO O UPDATE
 			file.renameTo(nFile);
 	  	}
 	  	return result;
	}
 	
}
