package tv.tok.groupphoto;

/**
 * Names of the extras carrying a group photo's id, title, tags and server.
 */
public interface GroupPhotoExtraParams {

	public String EXTRA_ID = "optaId";
	public String EXTRA_TITLE = "title";
	public String EXTRA_TAGS = "tags";
	public String EXTRA_SERVER = "server";
	
}
