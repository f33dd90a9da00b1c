/*
 * Runs a client for a binary command protocol spoken over HTTP, in one of three modes: pooling
 * (repeated HTTP requests), half duplex, or full duplex (a raw socket opened with a hand-written
 * HTTP request). Commands are serialized into a typed row and column table, wrapped in a transport
 * frame that starts FF 00 FF, and then either written to the stream or posted as an HTTP body. A
 * background ActionThread, started by connect, reads incoming frames. It either hands each reply
 * to the sendCommand caller blocked on that id, through pendingResponses and responses, or passes
 * an unsolicited command to the listener. Blocking network steps run on helper threads through
 * performTimeoutTask, which shares a four-slot state array with perform: stop flag, error, result
 * and lock. connect must succeed before sendCommand or sendPacket, and disconnect stops the reader
 * and asks the server to close the session.
 */
package com.dalnoren.mcclient.protocol;

import android.util.Log;

import com.dalnoren.mcclient.protocol.error.GPCloseException;
import com.dalnoren.mcclient.protocol.error.GPIllegalArgumentException;
import com.dalnoren.mcclient.protocol.error.GPNotFoundException;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GPServiceUnavailableException;
import com.dalnoren.mcclient.protocol.error.GPTimeoutException;
import com.dalnoren.mcclient.protocol.error.GPUnknownException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.protocol.transport.HttpConnection;
import com.dalnoren.mcclient.protocol.transport.StreamConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UTFDataFormatException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class GProtocol implements ActionI {

	private static final String CONTENT_TYPE = "application/octet-stream";
	private static final String LENGHT_HEADER = "gp-lenght";
	private static final String CONNECTION_HEADER = "gp-connection";
	private static final String SESSION_HEADER = "gp-sessionId";
	private static final String CUSTOM_PARAM_HEADER = "gp-custom";
	private static final String AVAILABLE_CON_HEADER = "gp-available-con";
	private static final String WAP_GATEWAY_HEADER = "gp-wap-gateway";
	private static final int TRY_TIMES = 3;
	private static final String KEEP_ALIVE_INTERVAL_HEADER = "gp-keep-alive-interval";

	private static final String SENDED_CONSTANT_HEADER = "gp-sendConstant";
	private static final String RECEIVE_CONSTANT_HEADER = "gp-receiveConstant";

	/**
	 * One-byte type tags, written once per column after the header; they decide how each cell of
	 * that column is encoded and decoded.
	 */
	private static final byte TYPE_STRING = 0x14;
	private static final byte TYPE_SMALLINT = 0x15;
	private static final byte TYPE_INTEGER = 0x16;
	private static final byte TYPE_BIGINT = 0x17;
	private static final byte TYPE_DATE = 0x1a;
	private static final byte TYPE_BOOLEAN = 0x1c;
	private static final byte TYPE_BYTEARRAY = 0x1d;
	private static final byte TYPE_NULL = 0x1e;

	/**
	 * Values for connectionType; each one also indexes connectionNames, which supplies the header
	 * text such as "connect-halfduplex".
	 */
	public static final int POOLING_VAL = 0;
	public static final int HALFDUPLEX_VAL = 1;
	public static final int FULLDUPLEX_VAL = 2;

	private static final String[] connectionNames = { "pooling", "halfduplex",
			"fullduplex" };

	/**
	 * Task codes passed to ActionThread and dispatched in perform.
	 */
	private static final int PERFORM_HANDSHAKE_CONNECTION = 0;
	private static final int PERFORM_CONNECT = 1;
	private static final int PERFORM_SEND_HTTP_DATA = 2;
	private static final int PERFORM_PROCESS_STREAM_INPUT = 3;
	private static final int PERFORM_HTTP_RESPONSE = 4;

	private GProtocolListener protocolListener;
	private int commandId = 1;

	/**
	 * Ids of sent commands still waiting for a reply; processPackets removes an id when its reply
	 * arrives, so an id left here after the send means no reply came.
	 */
	private List<Integer> pendingResponses = new LinkedList<Integer>();

	/**
	 * Replies keyed by command id, each stored as {Short code, Integer total results, Object[][]
	 * rows} until sendCommand collects it.
	 */
	private Map<Integer, Object[]> responses = new HashMap<Integer, Object[]>();

	protected boolean connected;
	private String[] connections = null;
	private StreamConnection connection;
	private DataInputStream input;
	protected DataOutputStream output;
	/**
	 * Created anew by each connect, so it is null before the first connect. It serializes HTTP
	 * requests with the pooling loop and is also the monitor that loop waits on between polls.
	 */
	private Object httpRequestLock = null;
	private volatile int connectionType;
	private boolean firstHttpRequestSuccessful = false;
	private boolean onlyPooling = false;
	private String currentConConfig;
	private String sessionId = "";
	private String version;
	private String brand;
	private String language;
	private String downloadId;
	private String partnerId;
	private String username;

	private String customParam;
	private boolean wapGateway;
	private String availableConnections;
	private Date lastSessionStartDate;
	/**
	 * Running estimates of traffic, built from body sizes, header text lengths and the per-request
	 * constants the server sends; connect resets all four to 0.
	 */
	private long sendedBytes;
	private long receivedBytes;
	private long sendConstant = 0;
	private long receiveConstant = 0;
	/**
	 * Shared with the reader thread as {stop flag, error, result, lock}; setting slot 0 to true
	 * makes the read loop exit.
	 */
	private Object[] readTaskState;
	private boolean paused = false;
	private Timer keepAliveTimer = null;
	/**
	 * Milliseconds between keep-alive writes in full-duplex mode (300000 is 5 minutes) unless the
	 * handshake response supplies another value.
	 */
	private long keepAliveInterval = 300000;
	private TimerTask keepAliveTask = null;

	private volatile int poolingInterval;
	private int bigTimeout;
	private int smallTimeout;

	/**
	 * Only stores configuration; nothing touches the network until connect.
	 */
	public GProtocol(GProtocolListener protocolListener, String[] connections,
			int poolingInterval, int bigTimeout, int smallTimeout,
			String version, String brand, String language, String downloadId,
			String partnerId, String username) {
		this.connections = connections;
		this.poolingInterval = poolingInterval;
		this.bigTimeout = bigTimeout;
		this.smallTimeout = smallTimeout;
		this.version = version;
		this.brand = brand;
		this.language = language;
		this.protocolListener = protocolListener;
		this.downloadId = downloadId;
		this.partnerId = partnerId;
		this.username = username;
	}

	public void setLanguage(String language) {
		this.language = language;

	}

	public void setUsername(String username) {
		this.username = username;

	}

	/**
	 * Serializes and sends one command and, for an ordinary request, blocks until its reply is
	 * available. The reply is rebuilt as a Command from the stored code, total and rows. Errors:
	 * GPCloseException when not connected or when notifyError cleared the wait, GPTimeoutException
	 * when no reply was recorded, and GPResponseException when the reply is an error response.
	 */
	public Command sendCommand(Command cmd) throws GProtocolException {
		if (!isConnected()) {
			throw new GPCloseException();
		}

		// Responses and asynchronous commands keep the id already on the command and are neither
		// registered nor waited for.
		boolean mustWait = true;

		if (cmd.isResponse() || cmd.isAsynchronous()) {
			mustWait = false;
		}

		if (mustWait) {
			cmd.setMsgId(generateNewIdentifier());
		}

		Integer idObj = cmd.getMsgId();

		if (mustWait) {
			synchronized (pendingResponses) {
				pendingResponses.add(idObj);
			}
		}

		String commandName = Command.translateCommandCode(cmd.getCommandCode());

		System.out
				.println("GProtocol, Comamnd about to be sent " + commandName);

		Command response = null;
		// The id's monitor is held from the send until wait releases it. The thread delivering the
		// reply needs this monitor to notify, so the notify cannot come before the wait starts. In
		// pooling mode the reply is handled inside sendPacket on this same thread, and the monitor
		// is simply re-entered there.
		synchronized (idObj) {

			byte[] packet = serializeCommand(cmd.getCommandCode(),
					cmd.getMsgId(), cmd.getCommandType(),
					cmd.getFunctionalName(), cmd.getData());

			sendPacket(packet, commandName);

			if (mustWait) {
				// Only wait if we are NOT in pooling mode
				if (connectionType != POOLING_VAL && isConnected()) {
					// The loop ends after the first notify; an interrupt is swallowed and the wait
					// starts again.
					while (true) {
						try {
							idObj.wait();
							break;
						} catch (InterruptedException ex) {
						}
					}

				}
				if (!isConnected()) {
					throw new GPCloseException();
				}
				// Still listed as pending means processPackets never stored a reply. In pooling
				// mode this happens when the HTTP response to the send carried no frame for this
				// id.
				synchronized (pendingResponses) {
					if (pendingResponses.remove(idObj)) {
						throw new GPTimeoutException();
					}
				}
				synchronized (responses) {

					// Null here means notifyError cleared the map while this caller waited.
					Object[] responseData = responses.remove(idObj);
					if (responseData == null) {
						throw new GPCloseException();
					}
					short code = ((Short) responseData[0]).shortValue();
					response = new Command(
							code,
							(Object[][]) responseData[2]);
					response.setResponse(true);
					response.setMaxResults(((Integer) responseData[1])
							.intValue());

					if (response.isErrorResponse()) {
						throw new GPResponseException(response);
					}
				}
			}
		}

		return response;
	}

	/**
	 * Synchronized so that concurrent senders get distinct ids, counting up from 1.
	 */
	private synchronized int generateNewIdentifier() {
		return commandId++;
	}

	/**
	 * Short form for a plain COMMAND with an empty functional name; connectHttp uses it for the
	 * optional connect command.
	 */
	private byte[] serializeCommand(short commandCode, int id, Object[][] data) {
		CommandType commandType = CommandType.COMMAND;
		String functionalName = "";
		return serializeCommand(commandCode, id, commandType, functionalName,
				data);
	}

	/**
	 * PDU layout: type byte, int id, UTF functional name, short code, short 0 for the total, row
	 * count byte, column count byte, one type tag per column, then each row's cells in column
	 * order. Column types come from row 0 only, so every later row must hold the same types.
	 * Example: {{"a", 5}} gives tags 0x14 0x16, followed by 00 01 61 and 00 00 00 05.
	 */
	private byte[] serializeCommand(short commandCode, int id,
			CommandType commandType, String functionalName, Object[][] data) {

		// A null table is sent as zero rows and zero columns, so no type tags follow the header.
		if (data == null) {
			data = new Object[0][0];
		}
		int files = data.length;
		int columns = 0;
		if (files > 0) {
			columns = data[0].length;
		}

		ByteArrayOutputStream packetBuff = new ByteArrayOutputStream();

		DataOutputStream out = new DataOutputStream(packetBuff);
		try {

			out.writeByte(commandType.getType());
			out.writeInt(id);
			out.writeUTF(functionalName);
			out.writeShort(commandCode);
			out.writeShort(0);
			// Only the low 8 bits of the row and column counts are written, and the reader treats
			// them as 0 to 255.
			out.writeByte(files);
			out.writeByte(columns);

			byte[] types = new byte[columns];

			for (int i = 0; i < columns; i++) {
				Object obj = data[0][i];
				types[i] = getTypeForData(obj);
				out.writeByte(types[i]);
			}

			for (int y = 0; y < files; y++) {

				for (int x = 0; x < columns; x++) {

					Object obj = data[y][x];

					switch (types[x]) {
					case TYPE_STRING:
						out.writeUTF((String) obj);
						break;
					case TYPE_SMALLINT:
						out.writeShort(((Short) obj).shortValue());
						break;
					case TYPE_INTEGER:
						out.writeInt(((Integer) obj).intValue());
						break;
					case TYPE_BIGINT:
						out.writeLong(((Long) obj).longValue());
						break;
					case TYPE_DATE:
						out.writeLong(((Date) obj).getTime());
						break;
					case TYPE_BOOLEAN:
						out.writeBoolean(((Boolean) obj).booleanValue());
						break;
					case TYPE_BYTEARRAY: {
						byte[] byteArray = (byte[]) obj;

						out.writeInt(byteArray.length);
						out.write(byteArray);

						break;
					}
					// A null cell in row 0 makes the whole column TYPE_NULL, and no bytes are
					// written for that column in any row.
					case TYPE_NULL:
					default:
					}
				}
			}

		} catch (IOException e) {
			// Writing to a ByteArrayOutputStream doesn't fail
		}

		return packetBuff.toByteArray();
	}

	/**
	 * Maps a cell value to its tag; any class not listed stops serialization with a
	 * RuntimeException.
	 */
	private byte getTypeForData(Object obj) {
		int type;
		if (obj == null) {
			type = TYPE_NULL;
		} else if (obj instanceof String) {
			type = TYPE_STRING;
		} else if (obj instanceof Short) {
			type = TYPE_SMALLINT;
		} else if (obj instanceof Integer) {
			type = TYPE_INTEGER;
		} else if (obj instanceof Long) {
			type = TYPE_BIGINT;
		} else if (obj instanceof Date) {
			type = TYPE_DATE;
		} else if (obj instanceof Boolean) {
			type = TYPE_BOOLEAN;
		} else if (obj instanceof byte[]) {
			type = TYPE_BYTEARRAY;
		} else {
			throw new RuntimeException("Invalid Object instance for protocol");
		}
		return (byte) type;
	}

	/**
	 * Decodes nPDUs PDUs from the stream in the layout serializeCommand writes. A PDU whose id is
	 * pending is stored as a reply and its waiting sender is woken. Any other PDU becomes a
	 * Command for the listener, carrying its type, functional name, id and total.
	 */
	public void processPackets(int nPDUs, DataInput in) {
		int i = 0;
		while (i < nPDUs) {
			try {
				byte commandTypeCode = in.readByte();
				CommandType commandType;
				try {
					// The type byte indexes CommandType.values(), so a negative or too-large byte
					// ends this batch through the Throwable handler below.
					commandType = CommandType.values()[commandTypeCode];
				} catch (Exception e) {
					throw new RuntimeException("Invalid Command Type: "
							+ commandTypeCode);
				}
				int pduId = in.readInt();
				Integer idObj = new Integer(pduId);
				String functionalName = in.readUTF();
				short commandCode = in.readShort();
				// Read unsigned, so the total ranges from 0 to 65535.
				int totalResult = in.readUnsignedShort();
				int files = in.readUnsignedByte();
				int columns = in.readUnsignedByte();

				byte[] columnsTypes = new byte[columns];

				in.readFully(columnsTypes);

				Object[][] data = new Object[files][columns];

				for (int y = 0; y < files; y++) {

					for (int x = 0; x < columns; x++) {

						Object obj = null;

						switch (columnsTypes[x]) {
						case TYPE_STRING:
							obj = in.readUTF();
							break;
						case TYPE_SMALLINT:
							obj = new Short(in.readShort());
							break;
						case TYPE_INTEGER:
							obj = new Integer(in.readInt());
							break;
						case TYPE_BIGINT:
							obj = new Long(in.readLong());
							break;
						case TYPE_DATE:
							obj = new Date(in.readLong());
							break;
						case TYPE_BOOLEAN:
							obj = new Boolean(in.readBoolean());
							break;
						case TYPE_BYTEARRAY: {
							int length = in.readInt();
							obj = readByteArray(in, length);
							break;
						}
						case TYPE_NULL:
						default:
						}

						data[y][x] = obj;
					}
				}

				// The list lock is held while the reply is stored and while the listener runs, so
				// a sender can't check pendingResponses in between.
				synchronized (this.pendingResponses) {

					int index = this.pendingResponses.indexOf(idObj);

					if (index != -1) {

						Log.i("GProtocol", "Comamnd response arrived for command "
								+ Command.translateCommandCode(commandCode));

						// The Integer taken from the list is the same instance the sender
						// synchronized on; the freshly boxed idObj is only equal to it, and
						// notifying that one would not wake the sender.
						Integer id = this.pendingResponses.get(index);
						this.pendingResponses.remove(index);

						synchronized (this.responses) {
							this.responses.put(id, new Object[] {
									new Short(commandCode),
									new Integer(totalResult), data });
						}

						synchronized (id) {
							id.notify();
						}

					} else {
						System.out
								.println("GProtocol, New command arrived : "
										+ Command.translateCommandCode(commandCode));

						Command cmd = new Command(commandCode, data);
						cmd.setCommandType(commandType);
						cmd.setFunctionalName(functionalName);
						cmd.setMsgId(pduId);
						cmd.setMaxResults(totalResult);

						this.protocolListener.processCommand(cmd);
					}
				}
			} catch (UTFDataFormatException ex) {

				// UTFDataFormatException is caught before IOException because it is a subclass; a
				// bad string only abandons the rest of this batch, and the connection stays open.
				Log.e("GProtocol", "Error processing packets", ex);

				break;

			} catch (IOException ex) {

				// Any other read failure is treated as a lost stream: the session is dropped and
				// all waiters and the listener are told it closed.
				Log.e("GProtocol", "Error processing packets", ex);
				disconnect();

				notifyError(new GPCloseException());
				break;
			} catch (Throwable ex) {

				// Anything else, including a bad command type, is reported as unknown and ends the
				// batch without disconnecting.
				Log.e("Gprotocol", "Unexpected error", ex);
				notifyError(new GPUnknownException());
				break;
			}

			i++;
		}
	}

	/**
	 * Copies length bytes in chunks of at most 8192, so memory grows only as data actually arrives
	 * rather than being sized from the declared length. Example: 20000 is read as 8192, 8192 and
	 * 3616. A negative length throws IOException, which processPackets handles as a broken stream.
	 */
	private static byte[] readByteArray(DataInput in, int length)
			throws IOException {
		if (length < 0) {
			throw new IOException("Invalid byte array length: " + length);
		}
		byte[] chunk = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream buf = new ByteArrayOutputStream(chunk.length);
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			in.readFully(chunk, 0, n);
			buf.write(chunk, 0, n);
			remaining -= n;
		}
		return buf.toByteArray();
	}

	/**
	 * Wakes every blocked sendCommand and then informs the listener. Woken senders find no stored
	 * response and throw GPCloseException.
	 */
	private void notifyError(GProtocolException gProtocolException) {

		Integer[] waiting;
		synchronized (this.pendingResponses) {

			// Ids are copied under the list lock and notified after it is released, so this thread
			// never holds pendingResponses while taking a sender's id monitor.
			waiting = this.pendingResponses.toArray(new Integer[0]);
			this.pendingResponses.clear();
			this.responses.clear();
		}

		for (Integer id : waiting) {
			synchronized (id) {
				id.notify();
			}
		}

		this.protocolListener.notifyError(gProtocolException);

	}

	public boolean isConnected() {
		return this.connected;
	}

	public boolean isFirstHttpRequestSuccessful() {
		return this.firstHttpRequestSuccessful;
	}

	public boolean isWapGateway() {
		return this.wapGateway;
	}

	public int getConnectionType() {
		return this.connectionType;
	}

	public boolean isOnlyPooling() {
		return this.onlyPooling;
	}

	public void setOnlyPooling(boolean onlyPooling) {
		this.onlyPooling = onlyPooling;
	}

	/**
	 * Needs a prior connect, which creates httpRequestLock. Taking the lock makes the flag change
	 * wait for any HTTP request already in progress.
	 */
	public void pausePooling() {
		synchronized (httpRequestLock) {
			paused = true;
		}
	}

	public void resumePooling() {
		synchronized (httpRequestLock) {
			paused = false;
		}
	}

	/**
	 * Does nothing if already connected. Otherwise it resets counters and the session, makes the
	 * first HTTP request with bigTimeout through connectHttp (which also picks currentConConfig),
	 * and opens the full-duplex socket if that mode was asked for. It then starts the reader
	 * thread on readTaskState before marking the client connected.
	 */
	public synchronized void connect(String customParam, Object[] cmd,
			int connectionType) throws GProtocolException {
		if (!this.connected) {
			this.customParam = customParam;
			this.connectionType = connectionType;
			this.httpRequestLock = new Object();
			this.receivedBytes = 0;
			this.sendedBytes = 0;
			this.receiveConstant = 0;
			this.sendConstant = 0;
			sessionId = null;

			HttpConnection poolCon = connectHttp(this.bigTimeout, null);

			try {
				if (connectionType != FULLDUPLEX_VAL) {
					// In full-duplex mode the session id comes from the socket handshake in
					// connectFullDuplex instead.
					sessionId = poolCon.getHeaderField(SESSION_HEADER);
				}

				try {
					poolCon.close();
				} catch (Throwable ex) {
				}
				// Slot 3 is httpRequestLock, so the pooling loop and sendPacket share one monitor.
				this.readTaskState = new Object[] { new Boolean(false), null,
						null, this.httpRequestLock };

				if (connectionType == FULLDUPLEX_VAL) {
					connectFullDuplex();

				}

				ActionThread readTask = new ActionThread(this,
						PERFORM_PROCESS_STREAM_INPUT, readTaskState, null, null);
				readTask.start();

				this.connected = true;
				lastSessionStartDate = new Date();

			} catch (IOException ex) {
				throw new GPUnknownException();
			}
		}
	}

	/**
	 * The stop flag is set before the streams are closed. When the reader's blocked read then
	 * fails, its handler sees the flag and does not call disconnect or notifyError a second time.
	 * Closing steps ignore all failures, including streams that were never opened in this mode.
	 * The session-close request is sent under httpRequestLock so it cannot overlap a pooling
	 * request.
	 */
	public void disconnect() {

		if (connected) {
			if (this.keepAliveTask != null) {
				this.keepAliveTask.cancel();
				this.keepAliveTask = null;
			}

			if (this.keepAliveTimer != null) {
				this.keepAliveTimer.cancel();
				this.keepAliveTimer = null;
			}

			this.readTaskState[0] = new Boolean(true);

			try {
				this.output.close();
			} catch (Throwable ex) {
			}
			try {
				this.input.close();
			} catch (Throwable ex) {
			}

			if (this.connection != null) {
				try {
					this.connection.close();
				} catch (Throwable ex) {
				}
			}

			this.connected = false;
			this.wapGateway = false;
			this.readTaskState = null;
			synchronized (this.httpRequestLock) {
				try {
					closeSessionInProxy();
				} catch (Throwable ex) {
				}
			}
			sessionId = "";
		}
	}

	/**
	 * Runs task on a separate ActionThread and waits at most timeout ms for it to fill state[2]
	 * (result) or state[1] (error), waking whenever the worker notifies lock. Example: timeout
	 * 10000 with a result at 3000 returns at about 3000. The state is checked before the timeout
	 * test, so a result that lands during the last wait is still returned. On timeout state[0] is
	 * set, so the worker drops or closes a late result.
	 */
	protected Object performTimeoutTask(int task, Object[] parameters,
			int timeout) throws GProtocolException {

		Object lock = new Object();
		Object[] state = new Object[] { new Boolean(false), null, null, lock };

		ActionThread performer = new ActionThread(this, task, state, parameters,
				null);
		performer.start();

		long init = System.currentTimeMillis();

		while (true) {
			long now = System.currentTimeMillis();
			long timeHappened = now - init;

			synchronized (performer) {
				synchronized (state) {
					if (state[2] != null) {
						return state[2];
					} else if (state[1] != null) {
						throw (GProtocolException) state[1];
					}
				}
				if (timeHappened >= timeout) {
					state[0] = new Boolean(true);
					throw new GPTimeoutException();
				}
			}

			synchronized (lock) {
				long remainingTime = timeout - timeHappened;

				try {
					lock.wait(remainingTime);
				} catch (InterruptedException ex) {
				}
			}
		}
	}

	/**
	 * Opens url on a helper thread bounded by timeout; a null result is reported as
	 * GPNotFoundException.
	 */
	protected Connection getConnection(String url, int timeout)
			throws GProtocolException {
		Object value = performTimeoutTask(PERFORM_CONNECT,
				new Object[] { url }, timeout);
		if (value == null) {
			throw new GPNotFoundException();
		} else {
			return (Connection) value;
		}
	}

	/**
	 * Writes the body and reads the response code on a helper thread, so a stalled server costs at
	 * most smallTimeout.
	 */
	private int getTimeoutHttpResponse(HttpConnection httpConnection,
			byte[] packet) throws GProtocolException {

		Object value = performTimeoutTask(PERFORM_SEND_HTTP_DATA, new Object[] {
				httpConnection, packet }, this.smallTimeout);
		return value == null ? -1 : ((Integer) value).intValue();
	}

	/**
	 * Reads a status line and headers from a raw stream up to the first blank line. The code is
	 * the second space-separated token, so "HTTP/1.1 200 OK" gives "200". Header names are stored
	 * lowercased, which is why callers look up SESSION_HEADER.toLowerCase(); the keep-alive header
	 * name is already lowercase.
	 */
	private Hashtable<String, String> readHttpResponse(InputStream input)
			throws IOException {
		String lineAux;
		Hashtable<String, String> result = new Hashtable<String, String>();
		int i = 0;
		while ((lineAux = Utils.readLine(input)) != null) {
			this.receivedBytes += lineAux.length() + 2;// readLine drops the \r\n
			lineAux = lineAux.trim();

			System.out.println(lineAux);
			if (i == 0) {
				result.put("RESPONSE_CODE", Utils.splitString(lineAux, ' ')[1]);
			} else if (i > 0) {

				if (lineAux.length() == 0) {
					return result;
				} else {
					String[] parts = Utils.splitString(lineAux, ':');
					result.put(parts[0].toLowerCase(), parts[1].trim());
				}
			}
			i++;
		}

		return result;
	}

	/**
	 * Makes up to TRY_TIMES attempts to open the full-duplex socket. Each attempt sends a
	 * hand-written HTTP POST and requires status 200. On success it stores the session id,
	 * keep-alive interval, socket and streams and starts the keep-alive timer. A protocol error or
	 * IOException closes that socket and tries again, and the last error is thrown if all attempts
	 * fail.
	 */
	private void connectFullDuplex() throws GProtocolException {

		GProtocolException error = null;

		for (int i = 0; i < TRY_TIMES; i++) {

			String socketUrl = getConnectUrl(true, currentConConfig);
			StreamConnection connection = null;

			try {
				try {
					String[] params = getConnectParameters(currentConConfig);
					// The request declares a fixed Content-Length of 2147483646 (Integer.MAX_VALUE
					// - 1) and sends no body here; frames written later by sendPacket follow on
					// the same stream.
					String request = "POST " + params[1] + " HTTP/1.1\r\n"
							+ "Host: " + params[0] + "\r\n" + "Accept: "
							+ CONTENT_TYPE + "\r\n" + "Content-Length: "
							+ "2147483646\r\n" + "Content-Type: "
							+ CONTENT_TYPE + "\r\n" + CONNECTION_HEADER
							+ ": connect-fullduplex\r\n" + "ver: " + version
							+ "\r\n" + "brand: " + brand + "\r\n" + "lang: "
							+ language + "\r\n" + "username: " + username
							+ "\r\n" + "whizzper-downloadid: " + downloadId
							+ "\r\n" + "gp-partner-id" + ":"
							+ partnerId + "\r\n";
					// The session header is added only when a session id is known, for example one
					// set by an earlier pooling connect.
					if (Utils.isStringVoid(sessionId) == false) {
						request = request + SESSION_HEADER + ": " + sessionId
								+ "\r\n";
					}
					request = request + "\r\n";
					byte[] requestBytes = request.getBytes();
					connection = (StreamConnection) getConnection(
							socketUrl, this.smallTimeout);
					DataOutputStream output = connection.openDataOutputStream();

					output.write(requestBytes);
					output.flush();
					this.sendedBytes += requestBytes.length;

					DataInputStream input = connection.openDataInputStream();

					Hashtable<String, String> response = readHttpResponse(input);
					int code = Integer.parseInt(response.get("RESPONSE_CODE"));

					if (code != HttpURLConnection.HTTP_OK) {
						throw new GPNotFoundException();

					} else {
						this.sessionId = response.get(SESSION_HEADER
								.toLowerCase());
						String keepAliveSt = response
								.get(KEEP_ALIVE_INTERVAL_HEADER);
						if (keepAliveSt != null) {
							try {
								this.keepAliveInterval = Long
										.parseLong(keepAliveSt);
							} catch (NumberFormatException ex) {
							}
						}

						startKeepAliveProcess();

						this.connection = connection;
						this.input = input;
						this.output = output;

						error = null;
						break;
					}

				} catch (GProtocolException ex) {
					error = ex;
					if (connection != null) {
						try {
							connection.close();
						} catch (Throwable t) {
						}
					}
				}
			} catch (IOException ex) {
				error = new GPUnknownException();
				if (connection != null) {
					try {
						connection.close();
					} catch (Throwable t) {
					}
				}
			}
		}

		if (error != null) {
			throw error;
		}
	}

	/**
	 * Sends a GET carrying the close header and the current session id and then discards the
	 * response. It is not wrapped in the response timeout, so it uses the plain blocking path of
	 * performHttpRequest.
	 */
	private void closeSessionInProxy() throws GProtocolException {
		Vector<String> headers = new Vector<String>();

		headers.addElement(CONNECTION_HEADER + "," + "close");
		headers.addElement(SESSION_HEADER + "," + this.sessionId);

		HttpConnection con = performHttpRequest(null, headers, false,
				this.smallTimeout);

		try {
			con.close();
		} catch (IOException ex) {
			throw new GPUnknownException();
		}
	}

	/**
	 * Tries each entry of connections in order until one answers. Headers are kept as "name,value"
	 * strings that performHttpRequest splits. A response with an "other" header switches
	 * currentConConfig to that value and repeats the request, except in full-duplex mode, where
	 * that response is returned and the socket is later opened to the new config. An empty
	 * connections array goes straight to GPNotFoundException.
	 */
	private HttpConnection connectHttp(int timeout, Object[] cmd)
			throws GProtocolException {
		Vector<String> headers = new Vector<String>();

		headers.addElement(CONNECTION_HEADER + ",connect-pooling");
		headers.addElement("ver," + this.version);
		headers.addElement("brand," + this.brand);
		headers.addElement("lang," + this.language);

		headers.addElement("whizzper-downloadid," + this.downloadId);
		headers.addElement("gp-partner-id" + "," + this.partnerId);
		headers.addElement("username," + this.username);

		byte[] packet = null;
		if (cmd != null) {
			short cmdCode = ((Short) cmd[0]).shortValue();
			Object[][] data = (Object[][]) cmd[1];
			// Only negative command codes may be sent with the connect request; any other code is
			// rejected.
			if (cmdCode >= 0) {
				throw new GPIllegalArgumentException();
			} else {
				int id = generateNewIdentifier();
				byte[] basePacket = serializeCommand(cmdCode, id, data);
				packet = serializeToTransport(basePacket);
			}
		}

		for (int curCon = 0; curCon < this.connections.length; curCon++) {
			try {
				this.currentConConfig = this.connections[curCon];
				Log.i("GProtocol", "Connecting to " + currentConConfig);
				while (true) {
					HttpConnection con = performHttpRequest(packet, headers,
							true, timeout);
					firstHttpRequestSuccessful = true;
					String other = con.getHeaderField("other");
					if (other != null) {
						this.currentConConfig = other;
						if (connectionType == FULLDUPLEX_VAL) {
							return con;
						}
						try {
							con.close();
						} catch (Throwable ex) {
						}
					} else {
						return con;
					}
				}
			} catch (IOException ex) {
				throw new GPUnknownException();
			} catch (GPNotFoundException gprex) {
				// Only a GPNotFoundException moves on to the next connection
			} catch (GPTimeoutException gprex) {
				throw gprex;
			} catch (GProtocolException gprex) {
				throw gprex;
			}
		}
		throw new GPNotFoundException();
	}

	/**
	 * Makes up to TRY_TIMES attempts at one HTTP exchange with currentConConfig: GET without a
	 * packet, POST with one. IOExceptions and connection errors try again. A timeout, a 503
	 * carrying errorMessage, or any other non-200 code ends the loop at once. The last error is
	 * thrown; on success the open connection is returned for the caller to read and close.
	 */
	private HttpConnection performHttpRequest(byte[] packet, Vector<String> headers, boolean responseTimeout, int timeout) throws GProtocolException {

		GProtocolException error = null;
		HttpConnection httpConnection = null;
		// Built once, with a "?j=" time suffix; redirects replace it.
		String url = getConnectUrl(false, this.currentConConfig);

		for (int i = 0; i < TRY_TIMES; i++) {

			try {
				httpConnection = (HttpConnection) getConnection(url, timeout);

				String httpMethod = "GET";
				String packetLength = null;

				if ((packet != null) && (packet.length > 0)) {
					httpMethod = "POST";
					packetLength = String.valueOf(packet.length);
				}

				httpConnection.setRequestMethod(httpMethod);

				if (packetLength != null) {
					httpConnection.setRequestProperty("Content-Length",
							packetLength);
				} else {
					// gp-lenght is always sent, "0" for a GET.
					packetLength = "0";
				}

				httpConnection.setRequestProperty(LENGHT_HEADER,
						packetLength);

				Enumeration<String> enu = headers.elements();
				while (enu.hasMoreElements()) {
					String data = enu.nextElement();
					String[] parts = Utils.splitString(data, ',');
					httpConnection.setRequestProperty(parts[0], parts[1]);
					// Counts the header as sent: the stored string loses its comma and gains ": "
					// plus CRLF, a net +3. Example: "ver,1.0" (7 chars) is counted as "ver:
					// 1.0\r\n", 10 bytes.
					this.sendedBytes += data.length() + 4 - 1;
				}

				httpConnection.setRequestProperty("Content-Type", CONTENT_TYPE);
				httpConnection.setRequestProperty("Accept",
						CONTENT_TYPE);
				httpConnection.setRequestProperty("Accept-Charset", "ISO-8859-1");

				if (this.customParam != null) {
					httpConnection.setRequestProperty(CUSTOM_PARAM_HEADER,
							this.customParam);
				}
				// sendConstant is the value from an earlier response, so the first request after
				// connect adds 0.
				this.sendedBytes += this.sendConstant;
				int responseCode;
				if (responseTimeout) {
					responseCode = getTimeoutHttpResponse(httpConnection,
							packet);
				} else {
					if ((packet != null) && (packet.length > 0)) {
						OutputStream out = httpConnection.openOutputStream();
						out.write(packet);
						out.close();
					}
					responseCode = httpConnection.getResponseCode();
				}

				if ((responseCode == 300)
						|| (responseCode == 301)
						|| (responseCode == 302)
						|| (responseCode == 303)
						|| (responseCode == 307)) {

					String location = httpConnection.getHeaderField("location");

					if (location != null) {
						String[] uris = Utils.splitString(location, ',');

						// Only the first comma-separated URI of Location is used, and a new "?j="
						// suffix is added; a redirect without Location falls through and ends as
						// not found.
						url = getConnectUrl(false, uris[0]);

						// A permanent redirect also replaces currentConConfig with the new
						// URL, so later requests start there.
						if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
							this.currentConConfig = uris[0];
						}

						try {
							httpConnection.close();
						} catch (Throwable ex) {
						}
						// A redirect doesn't count as a try
						i--;
						continue;
					}
				}

				String messageError = httpConnection.getHeaderField("errorMessage");
				
				if ((responseCode == HttpURLConnection.HTTP_UNAVAILABLE) && (messageError != null)) {
					error = new GPServiceUnavailableException(messageError);
					try {
						httpConnection.close();
					} catch (Throwable ex) {
					}
					break;
				} else if (responseCode == HttpURLConnection.HTTP_OK) {

					// Counts each received header as key + ": " + value + CRLF, which is 4 bytes
					// more than key and value together.
					for (int headerN = 0;; headerN++) {
						String key = httpConnection.getHeaderFieldKey(headerN);
						if (key == null) {
							break;
						}

						String value = httpConnection.getHeaderField(headerN);
						this.receivedBytes += key.length() + 4 + value.length();
					}

					String sendConstantSt = httpConnection
							.getHeaderField(SENDED_CONSTANT_HEADER);
					if (sendConstantSt != null) {
						sendConstant = Long.parseLong(sendConstantSt);
					}
					String receiveConstantSt = httpConnection
							.getHeaderField(RECEIVE_CONSTANT_HEADER);
					if (receiveConstantSt != null) {
						receiveConstant = Long.parseLong(receiveConstantSt);
					}

					this.receivedBytes += receiveConstant;

					error = null;
					break;
				} else {
					error = new GPNotFoundException();
					try {
						httpConnection.close();
					} catch (Throwable ex) {
					}
					break;
				}

			} catch (IOException e) {
				Log.e("GProtocol", "Error performing Http Request", e);
				error = new GPUnknownException();
				if (httpConnection != null) {
					try {
						httpConnection.close();
					} catch (Throwable ex) {
					}
				}
			} catch (GPTimeoutException e) {
				// A timeout is caught before the general GProtocolException case, so it stops the
				// attempts instead of retrying.
				error = e;
				if (httpConnection != null) {
					try {
						httpConnection.close();
					} catch (Throwable ex) {
					}
				}
				break;
			} catch (GProtocolException e) {
				error = e;
				if (httpConnection != null) {
					try {
						httpConnection.close();
					} catch (Throwable ex) {
					}
				}
			}
		}

		if (error != null) {
			throw error;
		}
		return httpConnection;
	}

	/**
	 * Scans for the FF 00 FF marker, counting skipped bytes, then reads the int size and int error
	 * code. A non-zero error code reports a close, disconnects and returns 0. Otherwise it reads
	 * the PDU count and the pending count, decodes the PDUs and returns the pending count.
	 */
	protected int processMultiPacket(DataInput in) throws IOException {
		while (true) {
			while (in.readUnsignedByte() != 255) {
				this.receivedBytes += 1;
			}

			int marker = in.readUnsignedByte();
			this.receivedBytes += 1;

			if (marker != 0) {
				continue;
			}

			marker = in.readUnsignedByte();
			this.receivedBytes += 1;

			if (marker != 255) {
				continue;
			}

			int packetSize = in.readInt();
			int errorCode = in.readInt();

			int i;
			if (errorCode != 0) {
				notifyError(new GPCloseException());
				disconnect();
				i = 0;
			} else {
				int nPDUs = in.readUnsignedByte();
				i = in.readUnsignedByte();
				this.receivedBytes += 11;
				
				// packetSize also covers the error code and the two count bytes (6 bytes), so
				// packetSize - 6 is the PDU bytes, added to 11 for the frame header.
				this.receivedBytes += (packetSize - 6);
				processPackets(nPDUs, in);
			}
			return i;
		}
	}

	/**
	 * Wraps one serialized PDU in a frame: FF 00 FF, int size (6 + PDU length), int error code 0,
	 * PDU count 1, pending count 0, then the PDU. Example: a 20-byte PDU gives size 26 and a
	 * 31-byte frame.
	 */
	private byte[] serializeToTransport(byte[] packet) {

		ByteArrayOutputStream buf = new ByteArrayOutputStream(11 + packet.length);
		DataOutputStream output = new DataOutputStream(buf);

		try {
			output.writeByte(255);
			output.writeByte(0);
			output.writeByte(255);

			output.writeInt(6 + packet.length);
			output.writeInt(0);

			output.writeByte(1);
			output.writeByte(0);

			output.write(packet);
		} catch (IOException e) {
			// Writing to a ByteArrayOutputStream doesn't fail
		}

		byte[] finalPacket = buf.toByteArray();

		return finalPacket;

	}

	/**
	 * When not connected, it reports a close to waiters and the listener instead of throwing. In
	 * full-duplex mode the frame is written to the socket under the output stream's monitor, which
	 * the keep-alive task also uses, so a keep-alive byte can't land inside a frame. Otherwise the
	 * frame is posted with the session header. Frames in the HTTP reply are handled here, which is
	 * how pooling-mode replies reach sendCommand.
	 */
	public void sendPacket(byte[] packet, String commandName)
			throws GProtocolException {

		if (!this.connected) {

			notifyError(new GPCloseException());

		} else {

			packet = serializeToTransport(packet);

			DataInput responseData = null;
			try {
				synchronized (this.httpRequestLock) {
					if (connectionType == FULLDUPLEX_VAL) {
						DataOutputStream out = this.output;
						synchronized (out) {
							out.write(packet);
							out.flush();
						}

						Log.i("GProtocol", packet.length
								+ " bytes flushed for command  " + commandName);
						this.sendedBytes += packet.length;
					} else {

						Vector<String> headers = new Vector<String>();
						headers.addElement(SESSION_HEADER + ","
								+ this.sessionId);
						HttpConnection con = performHttpRequest(packet,
								headers, false, this.smallTimeout);
						responseData = processHttpResponse(con);

					}
				}
				if (responseData != null) {
					// Handled after httpRequestLock is released, so the pooling loop can run its
					// next request while the reply is processed.
					processTransportPacket(responseData, this.httpRequestLock);
				}
			} catch (IOException e) {
				disconnect();
				throw new GPUnknownException();
			}
		}
	}

	/**
	 * Buffers the whole body in memory so the connection can always be closed before parsing. A
	 * length of 0 or less (unknown or empty) gives null, which callers treat as no data.
	 */
	private DataInput processHttpResponse(HttpConnection httpConnection)
			throws IOException {

		DataInput responseData = null;
		try {
			if (httpConnection.getLength() > 0) {
				InputStream inResponse = httpConnection.openInputStream();
				responseData = new DataInputStream(new ByteArrayInputStream(
						Utils.readStream(inResponse)));
				inResponse.close();
			}

		} finally {

			httpConnection.close();
		}
		return responseData;
	}

	private int processTransportPacket(DataInput data, Object lock)
			throws IOException {
		// Process response (skipping any bytes before the 0xFF marker)
		int pending = 0;
		if (data != null) {
			// Read data
			pending = processMultiPacket(data);
			// Wake up the pooling thread when more data is pending
			if (pending > 0) {
				synchronized (lock) {
					lock.notify();
				}
			}
		}
		return pending;
	}

	private String getConnectUrl(boolean socket, String connectionConfig) {
		boolean secure = connectionConfig.startsWith("https");

		String finalUrl = connectionConfig;

		if (socket) {
			if (secure) {
				finalUrl = connectionConfig.replace("https://", "ssl://");
			} else {
				finalUrl = connectionConfig.replace("http://", "socket://");
			}
		}

		if (!socket) {
			finalUrl = finalUrl + "?j="
					+ Long.toString(System.currentTimeMillis(), 16);
		}

		return finalUrl;
	}

	private String[] getConnectParameters(String data) {
		String[] params;
		if (data.startsWith("http")) {
			int index = data.indexOf('/');
			data = data.substring(index + 2);
			index = data.indexOf('/');
			params = new String[] { data.substring(0, index),
					data.substring(index) };
		} else {
			params = Utils.splitString(data, ',');
		}

		return params;
	}

	/**
	 * Runs on an ActionThread for the task codes above and always returns false. Helper tasks
	 * report through the shared state array and notify state[3] when done, so performTimeoutTask
	 * wakes.
	 */
	@Override
	public boolean perform(int task, Object[] state, Object[] parameters) {

		switch (task) {
		// Tries full duplex and then half duplex, each only if its name appears in
		// availableConnections. On success it switches connectionType and wakes the reader, which
		// then reads from the new stream.
		case PERFORM_HANDSHAKE_CONNECTION: {
			boolean conFlag = false;
			if (this.availableConnections
					.indexOf(connectionNames[FULLDUPLEX_VAL]) != -1) {
				synchronized (state[3]) {
					try {
						connectFullDuplex();
						this.connectionType = FULLDUPLEX_VAL;
						conFlag = true;
					} catch (Throwable e) {

						e.printStackTrace();
					}
				}
			}

			if ((!conFlag)
					&& (this.availableConnections
							.indexOf(connectionNames[HALFDUPLEX_VAL]) != -1)) {

				synchronized (state[3]) {
					try {
						Vector<String> headers = new Vector<String>();
						headers.addElement(CONNECTION_HEADER
								+ ","
								+ "connect-"
								+ connectionNames[GProtocol.HALFDUPLEX_VAL]);
						headers.addElement(SESSION_HEADER + "," + sessionId);
						headers.addElement("ver," + version);
						headers.addElement("brand," + brand);
						headers.addElement("lang," + language);

						headers.addElement("whizzper-downloadid,"
								+ downloadId);

						headers.addElement("username," + username);

						HttpConnection halfCon = performHttpRequest(null,
								headers, true, this.smallTimeout);

						this.connection = halfCon;
						input = halfCon.openDataInputStream();
						conFlag = true;
						this.connectionType = HALFDUPLEX_VAL;
					} catch (Throwable e) {

						e.printStackTrace();
					}
				}
			}

			if (conFlag) {
				synchronized (this.readTaskState[3]) {
					this.readTaskState[3].notify();
				}
			}
			break;
		}
		// If the caller already gave up (state[0]), a connection that opens late is closed here so
		// it does not leak.
		case PERFORM_CONNECT: {
			try {
				Connection value;
				try {
					// 3: read-write mode
					value = Connector.open((String) parameters[0], 3);
					state[2] = value;
					synchronized (state) {
						if (((Boolean) state[0]).booleanValue()) {
							try {
								value.close();
							} catch (Throwable ex) {
							}
						}
					}
				} catch (IllegalArgumentException ex) {
					state[1] = new GPIllegalArgumentException();
				} catch (Throwable ex) {
					state[1] = new GPNotFoundException();
				}
			} finally {
				synchronized (state[3]) {
					state[3].notify();
				}
			}
		}
			break;
		case PERFORM_SEND_HTTP_DATA: {
			HttpConnection httpConnection = (HttpConnection) parameters[0];
			byte[] packet = (byte[]) parameters[1];
			try {
				try {
					if ((packet != null) && (packet.length > 0)) {
						OutputStream out = httpConnection.openOutputStream();
						out.write(packet);
						out.close();
					}
					// The code is published only if the caller has not timed out; any failure is
					// reported as not found.
					int responseCode = httpConnection.getResponseCode();
					synchronized (state) {
						if (!((Boolean) state[0]).booleanValue()) {
							state[2] = new Integer(responseCode);
						}
					}
				} catch (Throwable ex) {
					state[1] = new GPNotFoundException();
				}
			} finally {
				synchronized (state[3]) {
					state[3].notify();
				}
			}
		}
			break;
		// Reader loop, running until the stop flag is set. In pooling mode, unless paused, it
		// sends a GET with the session header and handles any frames in the reply. It then waits
		// up to poolingInterval unless the reply said more data is pending. In stream modes it
		// blocks in processMultiPacket. connectionType is read on every pass, so a handshake can
		// switch modes while the loop runs.
		case PERFORM_PROCESS_STREAM_INPUT: {
			try {
				Vector<String> headers = new Vector<String>();
				// The header holds the session id read when the thread started.
				headers.addElement(SESSION_HEADER + "," + sessionId);
				while (!((Boolean) state[0]).booleanValue()) {
					if (connectionType == POOLING_VAL) {
						int pending = 0;
						DataInput data = null;

						if (!this.paused) {
							synchronized (state[3]) {
								if (((Boolean) state[0]).booleanValue()) {
									break;
								}
								Log.i("GProtocol", "Sendin pooling request");
								HttpConnection con = performHttpRequest(null,
										headers, false, this.smallTimeout);
								data = processHttpResponse(con);
							}
							pending = processTransportPacket(data,
									state[3]);
						}
						if ((pending == 0) && (connectionType == POOLING_VAL)) {
							synchronized (state[3]) {
								try {
									state[3].wait(this.poolingInterval);
								} catch (InterruptedException ex) {
								}
							}
						}
					} else {
						processMultiPacket(this.input);
					}
				}

			} catch (Throwable ex) {
				Log.e("GProtocol", " Unknown error ", ex);
				// A failure after the stop flag was set comes from disconnect closing the streams
				// and is not reported again.
				if (!((Boolean) state[0]).booleanValue()) {
					disconnect();
					try {
						notifyError(new GPCloseException());
					} catch (Throwable ex2) {
					}
				}
			}
		}
			break;
		// Reads and handles the reply of a connection passed in by the caller. This case has no
		// break and falls into the empty default.
		case PERFORM_HTTP_RESPONSE: {
			HttpConnection con = (HttpConnection) parameters[0];
			try {
				DataInput data = null;
				synchronized (state[3]) {
					data = processHttpResponse(con);
				}
				processTransportPacket(data, state[3]);

			} catch (Throwable ex) {
				if (!((Boolean) state[0]).booleanValue()) {
					disconnect();
					try {
						notifyError(new GPCloseException());
					} catch (Throwable ex2) {
					}
				}
			}

		}

		default:
		}

		return false;
	}

	public Date getLastSessionStartDate() {
		return this.lastSessionStartDate;
	}

	public long getSended() {
		return this.sendedBytes;
	}

	public long getReceived() {
		return this.receivedBytes;
	}

	/**
	 * Waking the lock makes a waiting pooling loop poll at once and use the new interval from then
	 * on.
	 */
	public void setPoolingInterval(int poolingInterval) {
		this.poolingInterval = poolingInterval;
		if (httpRequestLock != null)
			synchronized (httpRequestLock) {
				httpRequestLock.notify();
			}
	}

	public String getSessionId() {

		return this.sessionId;
	}

	/**
	 * Starts a daemon timer that writes one space byte to the full-duplex stream every
	 * keepAliveInterval ms, with the first write one interval after start. The task cancels itself
	 * once the client is disconnected, and write failures are ignored.
	 */
	private void startKeepAliveProcess() {
		this.keepAliveTask = new TimerTask() {
			@Override
			public void run() {
				if (!connected) {
					cancel();
				} else {
					try {
						synchronized (output) {
							output.write(' ');
							output.flush();
						}
					} catch (Throwable ex) {
					}
				}
			}
		};
		this.keepAliveTimer = new Timer("GProtocol Keep-Alive Thread", true);
		this.keepAliveTimer.schedule(this.keepAliveTask,
				this.keepAliveInterval, this.keepAliveInterval);
	}

}
