package tv.tok.xmpp.requests;

import android.content.Context;
import android.os.Handler;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;
import tv.tok.xmpp.XmppRequestCallback;
import tv.tok.xmpp.XmppUserNotLoggedInException;

/**
 * Base abstract class for XMPP requests. Each request is responsible for creating an IQ packet
 * and sending it to the server.
 */
public abstract class XmppRequest implements Runnable {
    private Context mContext;

    private Connection mConnection;

    private IQ mIQ;

    private XmppRequestCallback mCallback;

    public XmppRequest(Context context, Connection connection) {
        mContext = context;

        mConnection = connection;
        // buildPacket and the setType/setTo calls run inside this constructor, before any subclass
        // constructor body. getType() and getTo() must therefore not read subclass fields, because
        // those are still null here.
        buildPacket();
        
        mIQ.setType(getType());
        mIQ.setTo(getTo());
    }

    protected String getXmlQuery() {
        // Example: namespace "a:b" with parameters "<x/>" gives <query xmlns="a:b"><x/></query>.
        StringBuffer buf = new StringBuffer("<query xmlns=\"");
        buf.append(getXmlns());

        buf.append("\">");

        buf.append(getIqQueryParameters());

        buf.append("</query>");

        return buf.toString();
    }

    /**
     * Sets the callback handler
     */
    public void setCallback(XmppRequestCallback callback) {
        mCallback = callback;
    }

    public void setFrom(String from) {
        mIQ.setFrom(from);
    }
    
    /**
     * Replies are matched to this packet ID in sendPacket.
     */
    public String getRequestId() {
        return mIQ.getPacketID();
    }

    /**
     * @return The packet to be sent to the server
     */
    public IQ getPacket() {
        return mIQ;
    }

    /**
     * Builds the request packet
     */
    private void buildPacket() {
        // The child XML is rebuilt on every serialization, so subclass fields assigned after
        // super() are included.
        mIQ = new IQ() {
                @Override
                public String getChildElementXML() {
                    return getXmlQuery();
                }
            };
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * @return The XML of the request packet - used here for debug mostly
     */
    @Override
    public String toString() {
        return mIQ.toXML();
    }

    /**
     * The TOKtv XMPP server allows certain packets to be sent when connected anonymously. Child classes
     * must implement this method to tell which kind of authentication they need.
     * @return The authentication mode required to send the packet.
     */
    public abstract AuthMode getAuthMode();

    /**
     * Performs common checks before running 
     * @throws XmppUserNotLoggedInException
     */
    public void checkReadyForExecution(Connection xmppConnection)  throws XmppUserNotLoggedInException{
        // If we don't allow anonymous packets then throw an exception
    	AuthMode authMode = this.getAuthMode();
        // Only XMPP needs a logged-in user; EITHER_OR, like the other modes, also takes an
        // anonymous session. A null connection also passes without an exception.
        if (authMode == AuthMode.XMPP) {
	    	if (xmppConnection != null) {
	            if (!xmppConnection.isAuthenticated() || xmppConnection.isAnonymous()) {
	                throw new XmppUserNotLoggedInException("You must connect before performing this operation");
	            }
	        }
        }
    }

    public void run() {
        final String errText;
        IQ packetResponse;

        try {
            packetResponse = sendPacket();
        } catch (IllegalStateException e) {
            errText = "Not connected to server";
            Exception e2 = new XMPPException(errText);
            Globals.logDebug(Globals.XMPP_LOG_TAG, errText);
            // Each outcome below disconnects an anonymous connection once the request ends.
            if ((mConnection != null) && mConnection.isConnected() && (mConnection.isAnonymous())) {
                mConnection.disconnect();
            }
            runFailureOnUiThread(e2.getMessage(), e2);
            return;
        }

        // A null response means no reply with this packet ID arrived within the reply timeout.
        if (packetResponse == null) {
            errText = "No response from server";
            Exception e = new XMPPException(errText);
            Globals.logDebug(Globals.XMPP_LOG_TAG, errText);
            if ( (mConnection != null) && (mConnection.isAnonymous()) ) {
                mConnection.disconnect();
            }
            runFailureOnUiThread(e.getMessage(), e);
            return;
        } else if (packetResponse != null && packetResponse.getType() == IQ.Type.RESULT) {
            if ( (mConnection != null) && (mConnection.isAnonymous()) ) {
                mConnection.disconnect();
            }
            runSuccessOnUiThread(this, packetResponse);
            return;
        } else {
            errText = packetResponse.getError().toString();
            Exception e = new XMPPException(errText);
            Globals.logDebug(Globals.XMPP_LOG_TAG, errText, e);
            if ( (mConnection != null) && (mConnection.isAnonymous())) {
                mConnection.disconnect();
            }
            runFailureOnUiThread(e.getMessage(), e);
            
            return;
        }
    }

    protected void runSuccessOnUiThread(final XmppRequest request, final IQ result) {
        // The callback is posted to the main looper, so it runs on the UI thread after run()
        // returns. mCallback is read at that point, and if it is null the outcome is dropped.
        Handler h = new Handler(Globals.CONTEXT.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                if (mCallback != null) {
                    mCallback.onSuccess(request, result);
                }
            }
        });
    }

    protected void runFailureOnUiThread(final String msg, final Exception ex) {
        Handler h = new Handler(Globals.CONTEXT.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                if (mCallback != null) {
                    mCallback.onFailure(msg, ex);
                }
            }
        });
    }

    /**
     * Child classes must override to specify the packet type
     */
    protected abstract IQ.Type getType();

    /**
     * Child classes must override to indicate the recipient
     */
    protected abstract String getTo();

    /**
     * Child classes must override to indicate the IQ namespace
     */
    protected abstract String getXmlns();

    /**
     * Child classes must override to append any parameters in the packet
     */
    protected abstract String getIqQueryParameters();

    /**
     * Replaces the connection used by run(). sendPacket uses it directly, so it must be set before
     * run().
     */
    public void setConnection(Connection xmppConnection) {
        mConnection = xmppConnection;
    }
    
    private IQ sendPacket() {
        IQ result = null;

        // The request packet
        IQ packet = getPacket();

        // Create a packet filter to listen for a reply
        PacketFilter filter = new PacketIDFilter(packet.getPacketID());
        // The collector is created before sending so that a reply arriving immediately is still
        // captured.
        PacketCollector collector = mConnection.createPacketCollector(filter);

        try {
            // Send packet
            Globals.logDebug(Globals.XMPP_LOG_TAG, "Sending packet " + packet.toXML());
            mConnection.sendPacket(packet);

            // Wait for reply
            result = (IQ) collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
        } finally {
            // Cancelling unregisters the collector, so each request leaves none behind on the
            // connection.
            collector.cancel(); // Stop waiting for results
        }

        Globals.logDebug(Globals.XMPP_LOG_TAG, "Receiving packet " + (result != null ? result.toXML() : "null"));

        return result;
    }
}
