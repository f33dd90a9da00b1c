/*
 * Stores messaging-protocol packets received from the server in a SQLite table and tells
 * registered handlers about each change. Incoming batches enter through processCommand, which
 * parses each XML packet and, by its cmd, queues adds for one batched insert, updates rows in
 * place, or deletes rows; each change is followed by a notifyHandlers call carrying a message
 * code. Public methods that touch the database lock on dbHelper and open, use and close the
 * database within the call, while private helpers that take a SQLiteDatabase rely on the caller's
 * lock and transaction. setApplicationContext must run before anything else, because it creates
 * dbHelper, purges session rows and schedules a periodic purge of expired multisession rows.
 * Outgoing notifications are built as XML strings and sent through appController as response
 * commands.
 */
package com.dalnoren.mcclient.adapters.mp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalnoren.mcclient.BoxIdentifiers;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GPCloseException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.messaging.builders.MPBuilderI;
import com.dalnoren.messaging.builders.PullParserBuilder;
import com.dalnoren.messaging.model.Box;
import com.dalnoren.messaging.model.Form;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.dalnoren.messaging.model.MessagingProtocolObjectI;
import com.dalnoren.messaging.model.MessagingProtocolPacketI;
import com.dalnoren.messaging.model.SimpleMessage;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Controller for Messaging protocol. Receives the messages
 * from the server, stores them and notifies the registered handlers.
 */
public class MessagingProtocolController extends CommonAbstractDataController
 implements
		GProtocolListener, BoxIdentifiers {

	private static final String LOG_TAG = "MessagingProtocolController";

	public static final String BOX_ID_PARAM = "box_id";
	public static final String CHARGING_PACKET_VAR = "chargingPacket";
	public static final String PARENT_TITLE = "parent_title";
	/**
	 * Also one of the five ids that checkForSystemBox treats as a system box.
	 */
	public static final String SERVICES_ID = "services";

	/**
	 * Columns of MP_TABLE_NAME; readed and showed are written as booleans and read back with
	 * getInt(...) == 1, and expiration holds epoch milliseconds compared against the current time
	 * in removeExpired.
	 */
	private static final String DB_T_C_EXPIRATION = "expiration";
	private static final String DB_T_C_READED = "readed";
	private static final String DB_T_C_PACKET = "packet";
	private static final String DB_T_C_LOCATION = "location";
	private static final String DB_T_C_ID = "id";
	private static final String DB_T_C_DESTID = "destid";
	private static final String DB_T_C_PERSISTENCE = "persistence";
	private static final String DB_T_C_SENDER = "sender";
	private static final String DB_T_C_CREATE_DATE = "createdate";
	private static final String DB_T_C_SHOWED = "showed";

	private static final String MP_TABLE_NAME = "MPObjects";

	/**
	 * The first periodic purge runs 60000 ms after setApplicationContext, and later purges follow
	 * every 60000 ms.
	 */
	private static final long REMOVE_EXPIRED_DELAY = 60 * 1000;
	private static final long REMOVE_EXPIRED_PERIOD = 60 * 1000;

	/**
	 * Messages from this sender are removed locally by send_cmd_SendMessageRemoval, but no removal
	 * notification is sent to the server for them.
	 */
	public static final String INTERNAL_SENDER = "INTERNAL_SENDER";

	/**
	 * Created in setApplicationContext; until then every synchronized (dbHelper) block throws
	 * NullPointerException, since Java cannot lock on null.
	 */
	private DatabaseHelper dbHelper;

	private static MessagingProtocolController instance = null;

	private MessagingProtocolController() {
	}

	/**
	 * Lazily creates the single instance; the private constructor leaves this as the only way to
	 * obtain one.
	 */
	public static MessagingProtocolController getInstance() {
		if (instance == null) {
			instance = new MessagingProtocolController();
		}
		return instance;
	}

	/**
	 * Kept only in memory, so numbering from getNextMessageID starts again at 0 with every new
	 * instance.
	 */
	private int cont = 0;

	@Override
	public void setApplicationContext(Context applicationContext) {
		super.setApplicationContext(applicationContext);
		appController.registerAsyncCommandListener(this);

		// Must be assigned before removeExpired runs, because that method locks on and reads from
		// dbHelper.
		this.dbHelper = new DatabaseHelper(applicationContext);
		// On start, remove all session packets
		removeExpired(true);
		// The task runs on the timer's thread; the lock on dbHelper inside removeExpired keeps it
		// from overlapping other database work.
		TimerTask task = new TimerTask() {
			public void run() {
				removeExpired(false);
			}
		};
		// Then schedule a task to remove expired objects from DB
		appController.getTaskTimer().schedule(task,
				REMOVE_EXPIRED_DELAY, REMOVE_EXPIRED_PERIOD);
	}

	/**
	 * With onlySessionObjects true, deletes every session row regardless of its expiration; with
	 * false, deletes multisession rows whose expiration is before now. For example, at now = 1000
	 * a multisession row with expiration 900 goes and one with 1100 stays. For each matched row,
	 * the rows whose destid equals its id are deleted too, so a box takes its contents with it.
	 * Rows with any other persistence value are never removed here.
	 */
	protected void removeExpired(boolean onlySessionObjects) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = null;
			db.beginTransaction();
			try {
				String sql = null;
				String[] params = null;
				if (onlySessionObjects) {
					sql = DB_T_C_PERSISTENCE + " = ?";
					params = new String[] { MPPacketV1_0.MPPersistence.session.toString() };
				} else {
					// The timestamp is concatenated into the SQL as a literal number, while the
					// persistence value is bound as a parameter.
					long now = new Date().getTime();
					sql = DB_T_C_PERSISTENCE + " = ?" + " AND "
							+ DB_T_C_EXPIRATION + " < " + now;
					params = new String[] { MPPacketV1_0.MPPersistence.multisession
							.toString() };
				}
				cursor = db.query(MP_TABLE_NAME, new String[] {
						DB_T_C_SENDER,
						DB_T_C_ID
						}, sql, params, null, null, null);
				// Sender and id pairs are collected first so the cursor is closed before the
				// deletes change the table.
				List<String[]> cids = new LinkedList<String[]>();
				while (cursor.moveToNext()) {
					String sender = cursor.getString(0);
					String id = cursor.getString(1);
					cids.add(new String[] { sender, id });
				}
				// Closed here before the deletes; the finally block covers the path where the
				// query or loop throws.
				cursor.close();
				for (String[] cid : cids) {
					String sender = cid[0];
					String id = cid[1];
					Log.d(LOG_TAG, "Removing packet Sender[" + sender
							+ "] Id[" + id + "]");
					// Contents (destid = id) go first and then the row itself, all in one
					// transaction, so an exception rolls back every delete in the purge.
					removeAllMessages(db, id);
					removeMessage(db, sender, id);
				}

				// Without this mark, endTransaction rolls back all the deletes above.
				db.setTransactionSuccessful();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Only a GPCloseException triggers work: session rows are purged just as at startup, and every
	 * other error is ignored.
	 */
	public void notifyError(GProtocolException error) {
		if (error instanceof GPCloseException) {
			// On session close, delete all session objects
			removeExpired(true);
		}
	}

	// Method to process a new messaging packet.
	public void processCommand(Command cmd) {
		// Commands with any other code are ignored.
		int cmdCode = cmd.getCommandCode();
		Object[][] data = cmd.getData();
		if (cmdCode == ProtocolInterface.C_CMD_MP_TO_CLIENT) {
			try {
				List<MPPacketV1_0> existingBoxes = new ArrayList<MPPacketV1_0>();
				List<String> pxml = new ArrayList<String>();
				// Each data row is expected as {sender, xml}; a failed cast is caught by the outer
				// catch, which abandons the rest of the batch, including the adds queued so far.
				for (Object[] msg : data) {
					String sender = (String) msg[0];
					String xmlCode = (String) msg[1];
					MPPacketV1_0 p;
					// A packet that fails to parse is logged and skipped, and the other packets in
					// the batch still run.
					try {
						p = parsePacket(sender, xmlCode);
					} catch (Exception e) {
						Log.e(LOG_TAG, "Error reading MessagingPacket", e);
						continue;
					}
					Log.i(LOG_TAG,
							"Processing Command: Message id sent to handler : [id:"
									+ p.getId() + "] " + xmlCode);
					MPPacketV1_0.MPCmd pCmd = p.getCmd();
					MessagingProtocolObjectI obj = p.getObject();
					// Adds are only queued here; packet and XML go into two lists at the same
					// index so addMessages can pair them.
					if (pCmd == MPPacketV1_0.MPCmd.add) {
						existingBoxes.add(p);
						pxml.add(xmlCode);
					} else if (pCmd == MPPacketV1_0.MPCmd.replace) {
						// Replace applies only to SimpleMessage and Form objects, and handlers
						// hear of it only when a row with the same sender and id was updated, so a
						// replace for an unknown message is dropped rather than inserted.
						if (obj instanceof SimpleMessage || obj instanceof Form) {
							if (replaceMessage(p, xmlCode)) {
								notifyHandlers(composeMessage(MSG_MP_REPLACE, p));
							}
						}
					} else if (pCmd == MPPacketV1_0.MPCmd.remove) {
						// For one of the system box ids, only the box's contents (rows whose
						// destid is the id) are deleted; any other id goes through
						// removeMessageAndNotify, which deletes the row with this sender and id
						// plus its contents.
						if (this.checkForSystemBox(p.getId())) {
							removeAllMessages(p.getId());
							notifyHandlers(composeMessage(MSG_MP_REMOVE_BOX, p.getId()));
						} else {
							removeMessageAndNotify(p.getSender(), p.getId());
						}
					} else if (pCmd == MPPacketV1_0.MPCmd.removeContent) {
						// Empties the box for any id, system or not, without deleting a row whose
						// own id matches.
						removeAllMessages(p.getId());
						notifyHandlers(composeMessage(MSG_MP_REMOVE_ALL, p.getId()));
					}
				}
				// Add packets are stored in one transaction after the loop and only then notified.
				// A packet that fails to parse is skipped; any other exception in the batch skips
				// this step, so none of the batch's adds are stored.
				if (existingBoxes.size() > 0) {
					addMessages(existingBoxes, pxml);
					for (MPPacketV1_0 p : existingBoxes) {
						p.getCmd();
						MessagingProtocolObjectI obj = p.getObject();
						// Packets with other object types, such as Box, are stored but raise no
						// MSG_MP_ADD.
						if (obj instanceof SimpleMessage || obj instanceof Form)
							notifyHandlers(composeMessage(MSG_MP_ADD, p));
					}
				}
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error reading MessagingPacket", e);
			}
		}
	}

	/**
	 * Exact, case-sensitive match against five fixed ids; a null id throws NullPointerException,
	 * which processCommand's outer catch logs.
	 */
	private boolean checkForSystemBox(String id) {
		return (id.equals("dialog") || id.equals("inbox")
				|| id.equals("updateSection") || id.equals(SERVICES_ID) || id
				.equals("charging"));
	}

	/**
	 * A new PullParserBuilder parses each string. The sender comes from the caller and is set on
	 * the packet after building, and the cast throws ClassCastException if the builder yields
	 * another packet class.
	 */
	private MPPacketV1_0 parsePacket(String sender, String message)
			throws Exception {
		MPBuilderI builder = new PullParserBuilder();
		builder.initialize(new StringReader(message));
		MessagingProtocolPacketI pac = builder.build();
		pac.setSender(sender);
		MPPacketV1_0 p = (MPPacketV1_0) pac;
		return p;
	}

	/**
	 * Matches on id alone and takes the first row the query returns. Because getStoredMessage is
	 * called with a null sender, the returned packet's sender is null. The result is null when no
	 * row matches or the stored XML fails to parse.
	 */
	public MPPacketV1_0 getBoxById(String boxId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = this.dbHelper.getReadableDatabase();
			try {
				MPPacketV1_0 p = getStoredMessage(db, null, boxId);
				return p;
			} finally {
				db.close();
			}
		}
	}

	/**
	 * Like the one-argument form, but also requires the sender to match, and the packet keeps that
	 * sender.
	 */
	public MPPacketV1_0 getBoxById(String boxId, String sender) {
		synchronized (dbHelper) {
			SQLiteDatabase db = this.dbHelper.getReadableDatabase();
			try {
				MPPacketV1_0 p = getStoredMessage(db, sender, boxId);
				return p;
			} finally {
				db.close();
			}
		}
	}

	/**
	 * Pages in ascending creation order.
	 */
	public List<MPPacketV1_0> getMessagesForBox(String boxId, int size,
			int page) throws Exception {
		return this.getMessagesForBox(boxId, size, page, "ASC");
	}

	/**
	 * page is 1-based: start = (page - 1) * size goes into the LIMIT clause as "start,size", so
	 * size 20 and page 3 give "40,20", the 41st to 60th rows. order is appended right after the
	 * createdate column, so it must be a valid SQL direction such as ASC or DESC. Unlike
	 * getStoredMessage, a parse failure here propagates to the caller.
	 */
	public List<MPPacketV1_0> getMessagesForBox(String boxId, int size,
			int page, String order) throws Exception {
		synchronized (dbHelper) {
			int start = (page - 1) * size;
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = DB_T_C_DESTID + "= ?";
				String[] params = { boxId };
				cursor = db
						.query(
								MP_TABLE_NAME,
								new String[] { DB_T_C_PACKET,
										DB_T_C_READED, DB_T_C_SENDER,
										DB_T_C_SHOWED }, sql,
								params, null, null, DB_T_C_CREATE_DATE
										+ " " + order, start + "," + size);
				List<MPPacketV1_0> result = new LinkedList<MPPacketV1_0>();
				while (cursor.moveToNext()) {
					String packetXml = cursor.getString(0);
					boolean read = (cursor.getInt(1) == 1);
					String sender = cursor.getString(2);
					boolean showed = cursor.getInt(3) == 1;
					MPPacketV1_0 packet = parsePacket(sender, packetXml);
					packet.setReaded(read);
					packet.setShowed(showed);
					result.add(packet);
				}
				return result;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.close();
			}
		}
	}

	/**
	 * Takes the newest row by createdate, or returns null for an empty box; a parse failure
	 * propagates to the caller.
	 */
	public MPPacketV1_0 getLastMessageForBox(String boxId) throws Exception {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = DB_T_C_DESTID + "= ?";
				String[] params = { boxId };
				cursor = db
						.query(
								MP_TABLE_NAME,
								new String[] { DB_T_C_PACKET,
										DB_T_C_READED, DB_T_C_SENDER,
										DB_T_C_SHOWED }, sql,
								params, null, null, DB_T_C_CREATE_DATE
										+ " DESC", "1");
				MPPacketV1_0 packet = null;
				if (cursor.moveToNext()) {
					String packetXml = cursor.getString(0);
					boolean read = (cursor.getInt(1) == 1);
					String sender = cursor.getString(2);
					boolean showed = cursor.getInt(3) == 1;
					packet = parsePacket(sender, packetXml);
					packet.setReaded(read);
					packet.setShowed(showed);
				}
				return packet;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.close();
			}

		}
	}

	/**
	 * Sets readed on the row matching sender and id; boxId is used only for the MSG_MP_REFRESH
	 * notification, which is sent after the lock is released, even when no row matched.
	 */
	public void maskAsReaded(String sender, String id, String boxId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put(DB_T_C_READED, true);
				db.update(MP_TABLE_NAME, values, DB_T_C_SENDER + " = ?" + " AND " + DB_T_C_ID + " = ?", new String[] { sender, id });
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
		notifyHandlers(composeMessage(MSG_MP_REFRESH, boxId));
	}

	/**
	 * Same flow as maskAsReaded but for the showed flag.
	 */
	public void maskAsShowed(String sender, String id, String boxId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put(DB_T_C_SHOWED, true);
				db.update(MP_TABLE_NAME, values, DB_T_C_SENDER + " = ?" + " AND " + DB_T_C_ID + " = ?", new String[] { sender, id });
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
		notifyHandlers(composeMessage(MSG_MP_REFRESH, boxId));
	}
	
	/**
	 * A count(1) query always yields exactly one row, so moveToNext needs no check.
	 */
	public int getBoxMessagesCount(String boxId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = DB_T_C_DESTID + "= ?";
				String[] params = { boxId };
				cursor = db.query(MP_TABLE_NAME,
						new String[] { "count(1)" }, sql, params, null, null,
						null);
				cursor.moveToNext();
				return cursor.getInt(0);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.close();
			}
		}
	}

	/**
	 * Counts rows in the box whose readed flag is 0; the int result is autoboxed to Integer.
	 */
	public Integer getUnreadedForBox(String boxId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = DB_T_C_DESTID + "= ? AND " + DB_T_C_READED
						+ " = 0";
				String[] params = { boxId };
				cursor = db.query(MP_TABLE_NAME,
						new String[] { "count(1)" }, sql, params, null,
						null, null);
				cursor.moveToNext();
				return cursor.getInt(0);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.close();
			}
		}
	}
	
	/**
	 * Counts rows in the box whose showed flag is 0.
	 */
	public Integer getUnshowedForBox(String boxId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = DB_T_C_DESTID + "= ? AND " + DB_T_C_SHOWED
						+ " = 0";
				String[] params = { boxId };
				cursor = db.query(MP_TABLE_NAME,
						new String[] { "count(1)" }, sql, params, null,
						null, null);
				cursor.moveToNext();
				return cursor.getInt(0);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.close();
			}
		}
	}

	/**
	 * Reads the packet before deleting it so the notification can carry it. A Box row produces no
	 * MSG_MP_REMOVE, and neither does a missing or unparsable row. Handlers are called after
	 * setTransactionSuccessful but before endTransaction commits, while the dbHelper lock is still
	 * held.
	 */
	private void removeMessageAndNotify(String sender, String id) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.beginTransaction();
				MPPacketV1_0 p = getStoredMessage(db, sender, id);
				removeAllMessages(db, id);
				removeMessage(db, sender, id);
				db.setTransactionSuccessful();
				// Notify only if is a message inside a Box deletion we treat
				// with message deletion
				if (p != null && !(p.getObject() instanceof Box)) {
					notifyHandlers(composeMessage(MSG_MP_REMOVE, p));
				}
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Deletes the row and its contents in one transaction like removeMessageAndNotify, but sends
	 * no notification.
	 */
	public void removeMessageFromDatabase(String sender, String id) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			db.beginTransaction();
			try {
				removeAllMessages(db, id);
				removeMessage(db, sender, id);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}

	}

	/**
	 * The caller supplies an open database and holds the lock. A null sender matches on id only;
	 * otherwise both must match, and at most one row is read. A parse failure is logged and yields
	 * null, so null means either no row or unparsable XML.
	 */
	private MPPacketV1_0 getStoredMessage(SQLiteDatabase db, String sender, String id) {
		String where;
		String[] whereParams;

		if (sender == null) {
			where = DB_T_C_ID + " = ?";
			whereParams = new String[] { id };
		} else {
			where = DB_T_C_SENDER + "= ? AND " + DB_T_C_ID +"= ?";
			whereParams = new String[] { sender, id };
		}
		
		Cursor cursor = null;
		MPPacketV1_0 p = null;
		try {
			cursor = db.query(MP_TABLE_NAME, new String[] {DB_T_C_PACKET, DB_T_C_READED, DB_T_C_SHOWED, DB_T_C_ID}, where, whereParams, null, null, null, "1");
			if (cursor.moveToFirst()) {
				String xml = cursor.getString(0);
				try {
					p = parsePacket(sender, xml);
					boolean readed = cursor.getInt(1) == 1;
					p.setReaded(readed);
					boolean showed = cursor.getInt(2) == 1;
					p.setShowed(showed);
					
				} catch (Exception e) {
					Log.e(LOG_TAG, "Error parsing XML: " + xml, e);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return p;
	}

	/**
	 * Inserts a locally created message with fixed values: session persistence, expiration 1,
	 * location 0, unread and not shown. Because it is a session row, it is purged at the next
	 * startup or session close regardless of its expiration.
	 */
	public void addMessage(String sender, String id, String destId,
			String xmlPacket) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.beginTransaction();

				ContentValues values = new ContentValues();
				values.put(DB_T_C_SENDER, sender);
				values.put(DB_T_C_ID, id);
				values.put(DB_T_C_DESTID, destId);
				values.put(DB_T_C_PERSISTENCE,
						MPPacketV1_0.MPPersistence.session.toString());
				int expiration = 1;
				values.put(DB_T_C_EXPIRATION, expiration);
				values.put(DB_T_C_PACKET, xmlPacket);
				int location = 0;
				values.put(DB_T_C_LOCATION, location);
				boolean readed = false;
				values.put(DB_T_C_READED, readed);
				values.put(DB_T_C_CREATE_DATE, new Date().getTime());
				boolean showed = false;
				values.put(DB_T_C_SHOWED, showed);
				db.insert(MP_TABLE_NAME, null, values);

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * All packets are inserted in one transaction, so one failing insert call that throws rolls
	 * back the whole batch. readed comes from the packet's open mode: subject stays unread,
	 * bodyfirst and body are stored as read, and any other value leaves it unread.
	 */
	private void addMessages(List<MPPacketV1_0> packets, List<String> xmlList) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.beginTransaction();
				int i = 0;
				for (MPPacketV1_0 p : packets) {

					boolean readed = false;

					switch (p.getOpen()) {
					case subject:
						readed = false;
						break;
					case bodyfirst:
						readed = true;
						break;
					case body:
						readed = true;
						break;
					default:
						break;
					}

					ContentValues values = new ContentValues();
					values.put(DB_T_C_SENDER, p.getSender());
					values.put(DB_T_C_ID, p.getId());
					values.put(DB_T_C_DESTID, p.getDestId());
					values.put(DB_T_C_PERSISTENCE, p.getPersistence()
							.toString());
					values.put(DB_T_C_EXPIRATION, p.getExpire().getTime());
					// The XML is paired with its packet by position, relying on the two lists
					// being built in step.
					values.put(DB_T_C_PACKET, xmlList.get(i));
					values.put(DB_T_C_LOCATION, p.getLocation());
					values.put(DB_T_C_READED, readed);
					// Each row gets the current time at its own insert, which orders rows for
					// paging and for getLastMessageForBox.
					values.put(DB_T_C_CREATE_DATE, new Date().getTime());
					values.put(DB_T_C_SHOWED, false); //Everything received wont be showed
					
					db.insert(MP_TABLE_NAME, null, values);
					i++;
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Overwrites persistence, expiration, XML and readed on the row matching sender and id;
	 * destid, location and createdate keep their old values. Unlike addMessages, bodyfirst counts
	 * as unread here, and readed is reset whatever it was before. Returns true if at least one row
	 * was updated.
	 */
	private boolean replaceMessage(MPPacketV1_0 p, String xmlPacket) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = null;
			int n = -1;
			try {
				db.beginTransaction();
				// The stored XML is rewritten so it later parses as an add. Only the exact
				// substrings cmd="replace" and cmd='replace' are matched.
				String replaceToAdd = xmlPacket.replace("cmd=\"replace\"",
						"cmd=\"add\"");
				replaceToAdd = replaceToAdd.replace("cmd='replace'",
						"cmd='add'");

				boolean readed = false;

				switch (p.getOpen()) {
				case subject:
					readed = false;
					break;
				case bodyfirst:
					readed = false;
					break;
				case body: readed = true; break;
				default:
					break;
				}

				ContentValues values = new ContentValues();
				values.put(DB_T_C_PERSISTENCE, p.getPersistence().toString());
				values.put(DB_T_C_EXPIRATION, p.getExpire().getTime());
				values.put(DB_T_C_PACKET, replaceToAdd);
				values.put(DB_T_C_READED, readed);

				n = db.update(MP_TABLE_NAME, values, DB_T_C_SENDER
						+ " = ?" + " AND " + DB_T_C_ID + " = ?",
						new String[] { p.getSender(), p.getId() });

				db.setTransactionSuccessful();

				// Showed is not written by the update, so the stored value is read back into p and
				// MSG_MP_REPLACE carries it. The query runs inside the same open transaction and
				// sees the update.
				if(n > 0) //updated some box
				{
					//We retrieve the showed
					cursor = db.query(
							MP_TABLE_NAME,
							new String[] { DB_T_C_SHOWED }, DB_T_C_SENDER + " = ?" + " AND " + DB_T_C_ID + " = ?",
							new String[] { p.getSender(), p.getId() },
							null, null, null);
					cursor.moveToFirst();
					boolean showed = cursor.getInt(0) == 1;
					p.setShowed(showed);
				}
				
			} finally {
				if(cursor != null)
				{
					cursor.close();
				}
				db.endTransaction();
				db.close();
			}
			return n > 0;
		}
	}

	/**
	 * Deletes by sender and id; the caller supplies the lock and the transaction. The log line is
	 * written only when something was deleted.
	 */
	private void removeMessage(SQLiteDatabase db, String sender,
			String id) {
		int n = db.delete(MP_TABLE_NAME, DB_T_C_SENDER +
				"= ? AND " + DB_T_C_ID + "= ?", new String[] { sender, id });
		if (n > 0) {
			Log.d(LOG_TAG, n + "Deleted message with id " +
					id + " and sender " + sender);
		}
	}

	/**
	 * Deletes only rows with a non-null destid; rows whose destid is null stay.
	 */
	public void removeAllMessages() {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.beginTransaction();
				db.delete(MP_TABLE_NAME, DB_T_C_DESTID
						+ " IS NOT NULL", null);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Logs the count even when it is zero; the caller supplies the lock and the transaction.
	 */
	private void removeAllMessages(SQLiteDatabase db, String destId) {
		int n = db.delete(MP_TABLE_NAME, DB_T_C_DESTID + "= ?",
				new String[] { destId });
		Log.i(LOG_TAG, n + " messages deleted from box " + destId);
	}

	/**
	 * Public form that wraps the box-emptying delete in its own locked transaction.
	 */
	public void removeAllMessages(String destId) {
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.beginTransaction();
				removeAllMessages(db, destId);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * The local removal and its notification happen first, so they stand even if sending then
	 * throws GProtocolException. For a server sender, a notification with the given state and an
	 * empty removal element is sent, with an empty action id.
	 */
	public void send_cmd_SendMessageRemoval(String senderId, String id,
			NotificationState state, boolean sendSync) throws GProtocolException {

		// First, remove the message locally
		removeMessageAndNotify(senderId, id);
		
		if (!senderId.equals(MessagingProtocolController.INTERNAL_SENDER)) {
			StringBuffer buf = new StringBuffer();
			buf.append(
					"<messaging xmlns='mcplatform:messaging:notification' version='1.0' id='")
					.append(id)
					.append("' state='")
					.append(state.toString())
					.append("' ><removal/></messaging>");
			this.send_cmd_SendNotification(senderId, id, "", buf.toString(), sendSync);
		}
	}

	/**
	 * Sends the state and one action element whose text is the escaped response.
	 */
	public void send_cmd_SendActionResponse(String senderId, String id,
			NotificationState state, String actionId, String response,
			boolean sendSync) throws GProtocolException {
		StringBuffer buf = new StringBuffer();
		buf.append(
				"<messaging xmlns='mcplatform:messaging:notification' version='1.0' id='")
				.append(id).append("' state='").append(state.toString())
				.append("' ><action id='").append(actionId).append("' >")
				.append(escapeXml(response)).append("</action></messaging>");
		this.send_cmd_SendNotification(senderId, id, actionId, buf.toString(),
				sendSync);
	}

	/**
	 * Writes one field element per map entry, in the map's iteration order, with both key and
	 * value escaped.
	 */
	public void send_cmd_SendFormSubmit(String senderId, String id,
			NotificationState state, String actionId, Map<String, String> fields,
			boolean sendSync) throws GProtocolException {
		Log.i(LOG_TAG, "Before sending the submit");
		StringBuffer buf = new StringBuffer();
		buf.append(
				"<messaging xmlns='mcplatform:messaging:notification' version='1.0' id='")
				.append(id).append("' state='").append(state.toString())
				.append("' ><action id='").append(actionId).append("' >");
		for(Map.Entry<String, String> field : fields.entrySet()) {
			buf.append("<field id='").append(escapeXml(field.getKey())).append("'>").append(escapeXml(field.getValue())).append("</field>");
		}
		buf.append("</action></messaging>");
		this.send_cmd_SendNotification(senderId, id, actionId, buf.toString(),
				sendSync);
		Log.i(LOG_TAG, "After sending the submit");
	}

	// Escapes XML special characters in user supplied text
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}

	/**
	 * Wraps everything into one command row {id, action, xml, senderId} and picks the sync or
	 * async response code from sendSync.
	 */
	private void send_cmd_SendNotification(String senderId, String id,
			String action, String xml, boolean sendSync)
			throws GProtocolException {
		Log.i(LOG_TAG, "Before sending the response");
		appController.sendCommand(sendSync ? ProtocolInterface.C_CMD_MP_RESPONSE_SYNC : ProtocolInterface.C_CMD_MP_RESPONSE_ASYNC, new Object[][] { { id, action, xml, senderId } });
		Log.i(LOG_TAG, "After sending the response");
	}

	/**
	 * Post-increment returns the current value before advancing, so successive calls yield 0, 1, 2
	 * and so on.
	 */
	public int getNextMessageID() {
		return this.cont++;
	}

	/**
	 * The constant's name is written as the state attribute of outgoing notifications.
	 */
	public enum NotificationState {
		confirmed, pending, denied;
	}



}
