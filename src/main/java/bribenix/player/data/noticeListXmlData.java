package bribenix.player.data;

/**
 * One notice. xFile is the image address, "-" when there is none, never null.
 */
public class noticeListXmlData {
	public String xTitle;
	public String xContents;
	public String xWriteId;
	public String xWriteDate;
	public String xViewCount;
	public String xFile = "-";
}
