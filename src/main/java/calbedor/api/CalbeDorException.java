package calbedor.api;

/**
 * Generic exception class for CalbeDor
 */
public class CalbeDorException extends Exception
{

	/**
	 * The fixed serial version keeps serialized instances readable across builds, as long as the
	 * class's fields stay compatible.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 *  Default constructor for CalbeDorException
	 */
	public CalbeDorException()
	{
		super();
	}

	/**
	 * Constructor with a message
	 * @param message additional information about the thrown exception 
	 */
	public CalbeDorException(String message)
	{
		super(message);
	}

	/**
	 * Constructor with a message and exception 
	 * @param message additional information about the thrown exception
	 * @param e the origin exception
	 */
	public CalbeDorException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor with the origin exception
	 * @param e the origin exception
	 */
	public CalbeDorException(Throwable e)
	{
		super(e);
	}
}
