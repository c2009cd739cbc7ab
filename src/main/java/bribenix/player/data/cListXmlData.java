package bribenix.player.data;

/**
 * One post of the community board list.
 */
public class cListXmlData {
	public String seq;
	public String xTitle;
	public String xWriteId;
	public String xWriteDate;
	public String xViewCount;
	public String xCommentCount;
}
