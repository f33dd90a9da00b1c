/*
 * Keeps the set of products that must be bought and relays charging requests between the server
 * and the app's handlers. The single instance registers itself as an async command listener.
 * processCommand turns server command -4000 into message 115 carrying the transaction data. It
 * turns command -4003 into additions to or removals from chargingPatterns, plus one message 130
 * per row. mustBuyProduct checks that set. The send methods push charge requests (4002) and status
 * reports (-4001) through the inherited appController.
 */
package com.dalnoren.mcclient.adapters.charging;

import android.os.Message;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.Set;

public class ChargingController extends CommonAbstractDataController implements
		GProtocolListener {

	/**
	 * Created eagerly when the class loads, so the constructor's listener registration runs once,
	 * before any caller can obtain the instance.
	 */
	private static ChargingController instance = new ChargingController();
	
	/**
	 * Returned by the send methods when no error response comes back; an error response replaces
	 * it with the server's code.
	 */
	public static final int OK_RESPONSE_CODE = -1;
	
	public static final int PURCHASED_PRODUCT_CODE = 0;
	public static final int NOT_PURCHASED_PRODUCT_CODE = 1;
	/**
	 * Read from the third cell of a -4000 row; only the in-app value is tested there, and every
	 * other value takes the SMS branch.
	 */
	public static final int SMS_PURCHASE_CHARGING_TYPE = 1;
	public static final int IN_APP_PURCHASE_CHARGING_TYPE = 5;
	
	/**
	 * Holds the composed patterns of products that currently must be bought; -4003 rows add to it
	 * or remove from it.
	 */
	private Set<String> chargingPatterns = new HashSet<String>();
	
	/**
	 * Sent to the server as its ordinal, so initiated is 0 and rejected is 4; reordering the
	 * constants changes the values on the wire.
	 */
	public enum ChargingTransactionStatus {
		initiated,
		confirmed,
		denied,
		timeout,
		rejected
	}
	
	public static ChargingController getInstance() {
		return instance;
	}
	
	private ChargingController() {
		appController.registerAsyncCommandListener(this);
	}
	
	/**
	 * Returns the live set itself, so changes made by a caller affect mustBuyProduct.
	 */
	public Set<String> getChargingPatterns() {
		return chargingPatterns;
	}
	
	public void clearChargingPatterns() {
		chargingPatterns.clear();
	}
	
	/**
	 * True only if the composed pattern is in the set; for example ("liga", 3, "X") looks up
	 * "liga|3|X".
	 */
	public boolean mustBuyProduct(String competition, int section, String code) {
		String chargingPattern = getInstance().composeChargingPattern(competition, section, code);
		boolean mustCharge = chargingPatterns.contains(chargingPattern);
		return mustCharge;
	}
	
	@Override
	public void notifyError(GProtocolException pe) {
	}

	public void processCommand(Command command) {
		Object[][] data = command.getData();
		int code = command.getCommandCode();
		switch(code) {
		
		// Row 0 holds the transaction id, status and type; in-app rows add one product code, other
		// rows add an SMS address and text. Both forward the type with message 115.
		case -4000:
			
			String trId = ((String) data[0][0]);
			int status = ((Integer) data[0][1]).intValue();
			int type = ((Integer) data[0][2]).intValue();
			if (type == IN_APP_PURCHASE_CHARGING_TYPE) {
				String code2 = ((String) data[0][3]);
				Message msg = composeMessage(115, new String[] {trId, code2}, type);
				notifyHandlers(msg);
			} else {
				String smsAddress = ((String) data[0][3]);
				String smsMessage = ((String) data[0][4]);
				Message msg = composeMessage(115, new String[] {trId, smsAddress, smsMessage}, type);
				notifyHandlers(msg);
			}
			break;
		// Each row is handled on its own. ["liga", 3, true, "news"] ends in a String and yields
		// "news|3|liga", which is added. ["X", 2, false] ends in a Boolean and yields "2|X", which
		// is removed.
		case 
				-4003:
					
					for(int i = 0; i < data.length; i++){
						String pattern, code2;
						int type2, section;
						boolean mustBuy;
						int last = data[i].length - 1;
						Object o = data[i][last];
						// A trailing string is the functional name of the command
						if (o instanceof String) {
							code2 = (String) o;
							mustBuy = ((Boolean) data[i][last-1]).booleanValue();
							section = ((Integer) data[i][last-2]).intValue();
							String competition = "";
							// A row with only three cells has no leading competition, so the
							// pattern gets an empty last part, such as "news|3|".
							if (last > 2) {
								competition = ((String) data[i][0]);
							}
							pattern = composeChargingPattern(code2, section, competition);
						} else {
							mustBuy = ((Boolean) data[i][last]).booleanValue();
							section = ((Integer) data[i][last-1]).intValue();
							code2 = ((String) data[i][0]);
							pattern = composeChargingPattern(section, code2);
						}

						if(mustBuy){
							chargingPatterns.add(pattern);
						}
						else{
							chargingPatterns.remove(pattern);
						}
						// One message per row tells handlers the pattern in obj and whether it
						// must be bought (arg1 1) or not (arg1 0).
						Message msg = composeMessage(130);
						msg.obj = pattern;
						if(mustBuy){
							msg.arg1 = 1;
						}
						else{
							msg.arg1 = 0;
						}
						notifyHandlers(msg);
					}
					break;
		default: break;
		}
	}
	
	/**
	 * A null code becomes empty, so (4, null) gives "4|".
	 */
	public String composeChargingPattern(int section, String code) {
		return section + "|" + (code == null ? "" : code);
	}
	
	public String composeChargingPattern(String code2, int section, String code) {
		return code2 + "|" + section + "|" + (code == null ? "" : code);
	}
	
	/**
	 * Builds a single-row table holding the params followed by contentType; two params give a row
	 * of three cells. The table is sent as command 4002.
	 */
	public int send_cmd_chargingCharge(Object[] params, int contentType) throws GProtocolException {
		int[] dims = {1, params.length+1};
		Object[][] data = (Object[][]) Array.newInstance(Object.class, dims);
		System.arraycopy(params, 0, data[0], 0, params.length);
		data[0][params.length] = contentType;
		Command response;
		response = appController.sendCommand((short)4002, data);
		int responseValue = OK_RESPONSE_CODE;
		// On an error response, the first cell of the returned data is taken as the integer error
		// code.
		if(response.isErrorResponse()){
			data = response.getData();
			responseValue = ((Integer) data[0][0]).intValue();
		}
		return responseValue;
		
	}
	
	public int send_cmd_chargingCharge(Object[] params, int contentType, String itemCodeProduction) throws GProtocolException {
		int[] dims = {1, params.length+2};
		Object[][] data = (Object[][]) Array.newInstance(Object.class, dims);
		System.arraycopy(params, 0, data[0], 0, params.length);
		data[0][params.length] = contentType;
		data[0][params.length+1] = itemCodeProduction;
		Command response;
		response = appController.sendCommand((short)4002, data);
		int responseValue = OK_RESPONSE_CODE;
		if(response.isErrorResponse()){
			data = response.getData();
			responseValue = ((Integer) data[0][0]).intValue();
		}
		return responseValue;
	}

	
	public int send_cmd_ChargingStatus(String operationID, ChargingTransactionStatus chargingStatus, String chargingPrice, String notificationData) throws GProtocolException{
		Object[][] data = new Object[][]{{operationID,chargingStatus.ordinal(),chargingPrice,notificationData}} ;
		
		// The response is not examined, so this method always returns OK_RESPONSE_CODE unless
		// sendCommand throws.
		appController.sendCommand((short)-4001, data);
		int responseValue = OK_RESPONSE_CODE;
		return responseValue;
	}
	
	
}
