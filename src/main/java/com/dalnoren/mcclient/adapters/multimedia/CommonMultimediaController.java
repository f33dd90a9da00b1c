/*
 * Sends the multimedia protocol commands through the inherited appController and turns their
 * tabular responses into results. Item listing asks for one page of a branch and builds each row
 * into a typed item via MultimediaInfoFactory. The link commands return a single string cell.
 * Protocol failures reach the caller as GProtocolException.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.QueryResult;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class CommonMultimediaController extends
		CommonAbstractDataController {

	public static final int MULTIMEDIA_PAGE_SIZE = 10;

	public QueryResult send_cmd_getMultimediaItems(String multimediaBranch, int pageNumber) throws GProtocolException {
		// The request is one row: branch id (empty for the root in MultimediaController), page
		// number, page size and the response format.
		Command response = appController.sendCommand((short) 518,
					new Object[][] {{multimediaBranch, pageNumber, MULTIMEDIA_PAGE_SIZE, "json"}});
		
		Object[][] data = response.getData();
		List<MultimediaInfoI> result = new ArrayList<MultimediaInfoI>(data.length);
		// Rows are positional: id, mime type, pay-per-view flag, content properties, title,
		// thumbnail, date, creator, description, views, score.
		for (Object[] row : data) {
			String multimediaId = (String) row[0];
			String mimeType = (String) row[1];
			boolean payPerView = (Boolean) row[2];
			String contentProperties = (String) row[3];
			String title = (String) row[4];
			String thumbnailUrl = (String) row[5];
			Date createDate = (Date) row[6];
			String creator = (String) row[7];
			String description = (String) row[8];
			int views = (Integer) row[9];
			int score = (Integer) row[10];
			//payPerView is always disabled
			payPerView = false;
			// An unsupported mime type or unreadable audio properties throws
			// IllegalArgumentException here, which aborts the whole page.
			MultimediaInfoI multimediaInfo = MultimediaInfoFactory
					.create(multimediaId, mimeType, title,
					thumbnailUrl, createDate, creator, description, views,
					score, payPerView, contentProperties);
			result.add(multimediaInfo);
		}
		// Pairs the response's max-results value, not this page's row count, with the built items.
		return new QueryResult(response.getMaxResults(), result);
	}
	
	public String send_cmd_getMultimediaLink(String multimediaId) throws GProtocolException {

		Command response = appController.sendCommand((short) 519,
				new Object[][]{{multimediaId}});
		
		
		// Returns the first cell of the first row; an empty response throws
		// ArrayIndexOutOfBoundsException.
		return (String)response.getData()[0][0];
	}
	
	public String send_cmd_getIntroVideoLink() throws GProtocolException {

		String link = null;
		
		Command command = appController.sendCommand(ProtocolInterface.C_CMD_MULTIMEDIA_GET_INTRO_VIDEO,(Object[][]) null);
		// A response with no rows yields null instead of a link.
		if(command.getData().length != 0)
		{
			link = (String)command.getData()[0][0];
		}

		return link;
	}
	
	// QUERY MULTIMEDIA RESULT  ----------------------------
	
		public static class MultimediaQueryResult
		{
			/**
			 * Pairs a total count with one page of items; both are fixed at construction.
			 */
			private long totalResult;
			private List<MultimediaInfoI> multimedias;
			
			public MultimediaQueryResult(long totalResult, List<MultimediaInfoI> multimedias)
			{
				this.totalResult = totalResult;
				this.multimedias = multimedias;
			}
			
			public long getTotalResult() {
				return totalResult;
			}
			public List<MultimediaInfoI> getMultimedias() {
				return multimedias;
			}
		}

	
}
