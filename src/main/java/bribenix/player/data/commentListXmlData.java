package bribenix.player.data;

/**
 * One comment of a post.
 */
public class commentListXmlData {
	public String cWriteId;
	public String cWriteDate;
	public String cComment;
}
