/*
 * Shows a dialog whose single text field starts with the Setup's server IP and copies each
 * non-empty edit straight back into that same caller-owned Setup object.
 */
package telmeno.ticklet.dialogs;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import telmeno.ticklet.R;
import telmeno.ticklet.dataSource.DsSetup;
import telmeno.ticklet.model.Setup;

public class SetupDialog
{
  private Dialog dialog;
  private Setup setup;
  private DsSetup dsSetup;
  private String title;
  private EditText edIP;
  boolean flag = false;
  
  /**
   * show needs the four-argument constructor, since dialog and setup stay null here.
   */
  public SetupDialog() {}
  
  public SetupDialog(Dialog dialog, DsSetup dsSetup, Setup setup, String title)
  {
    this.dialog = dialog;
    this.dsSetup = dsSetup;
    this.setup = setup;
    this.title = title;
  }
  
  public void show()
  {
    dialog.setContentView(R.layout.setup_ip);
    dialog.setTitle(title);
    edIP = dialog.findViewById(R.id.edIP);
    edIP.setText(setup.getServerIP());
    
    dialog.show();
    
	// Added after setText, so filling in the initial IP triggers no write-back.
	edIP.addTextChangedListener(new TextWatcher() {
    	public void afterTextChanged(Editable s) {
    		
    		// Clearing the field keeps the previous IP in setup.
    		if(!edIP.getText().toString().equals(""))
        		{
    			setup.setServerIP(edIP.getText().toString());	  
    		}	
        }
        public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        }
    });
  }
		    
}
