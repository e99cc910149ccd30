/*
 * Plain holder for the server IP and business name that DsSetup stores in and reads from the SETUP
 * table.
 */
package telmeno.ticklet.model;

public class Setup {
	
	private String serverIP;
	private String business;
	
	public String getServerIP() {
		return serverIP;
	}
	
	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
	
	public String getBusiness() {
		return business;
	}
	
	public void setBusiness(String business) {
		this.business = business;
	}

}
