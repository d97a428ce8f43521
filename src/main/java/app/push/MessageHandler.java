package app.push;

import java.util.Map;

/**
 * Handles messages sent via firebase
 */
public interface MessageHandler
{
	/**
	 * @param data the data of the message
	 * @return whether the message was handled
	 */
	boolean handleMessage(final Map<String, String> data);
}
