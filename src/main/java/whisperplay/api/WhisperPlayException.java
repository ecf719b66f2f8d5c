package whisperplay.api;

/**
 * Generic exception class for WhisperPlay
 */
public class WhisperPlayException extends Exception
{

	/**
	 * The fixed serial version keeps serialized instances readable across builds, as long as the
	 * class's fields stay compatible.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 *  Default constructor for WhisperPlayException
	 */
	public WhisperPlayException()
	{
		super();
	}

	/**
	 * Constructor with a message
	 * @param message additional information about the thrown exception 
	 */
	public WhisperPlayException(String message)
	{
		super(message);
	}

	/**
	 * Constructor with a message and exception 
	 * @param message additional information about the thrown exception
	 * @param e the origin exception
	 */
	public WhisperPlayException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor with the origin exception
	 * @param e the origin exception
	 */
	public WhisperPlayException(Throwable e)
	{
		super(e);
	}
}
