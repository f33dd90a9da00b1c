/*
 * Builds a messaging packet object tree from an XML document read with an XML pull parser. build
 * creates the parser and serializer and moves to the root element, then processNode dispatches on
 * an integer process code. Each case reads the current start tag's attributes, creates or fills a
 * model object, and descends through processTagList, which walks child elements in a fixed order
 * and calls processNode back for each one. Formatted text goes either to processFormattedContent,
 * which builds nested sections, or to processHTMLContent, which re-serializes the markup to a
 * string. The reader, parser and serializer are instance fields shared by every method, so
 * initialize must run before build, and one instance handles one parse at a time.
 */
package com.dalnoren.messaging.builders;

import com.dalnoren.messaging.model.AbstractFormattedContentContainer;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.Action.ActionMode;
import com.dalnoren.messaging.model.Action.ActionTransport;
import com.dalnoren.messaging.model.AnimationSection;
import com.dalnoren.messaging.model.AnimationSection.ImageSlide;
import com.dalnoren.messaging.model.BackgroundColorSection;
import com.dalnoren.messaging.model.Box;
import com.dalnoren.messaging.model.Box.BackgroundType;
import com.dalnoren.messaging.model.Box.EmptyMode;
import com.dalnoren.messaging.model.Box.InsertMode;
import com.dalnoren.messaging.model.DataFormat;
import com.dalnoren.messaging.model.FontSection;
import com.dalnoren.messaging.model.Form;
import com.dalnoren.messaging.model.FormField;
import com.dalnoren.messaging.model.FormField.OptionsType;
import com.dalnoren.messaging.model.FormField.ShowSelectedOption;
import com.dalnoren.messaging.model.FormFieldOption;
import com.dalnoren.messaging.model.FormatType;
import com.dalnoren.messaging.model.FormattedContentI;
import com.dalnoren.messaging.model.HTMLFormattedContent;
import com.dalnoren.messaging.model.HorizontalBarsSection;
import com.dalnoren.messaging.model.HorizontalBarsSection.BarData;
import com.dalnoren.messaging.model.ImageSection;
import com.dalnoren.messaging.model.ImageSize;
import com.dalnoren.messaging.model.InternationalizedText;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.dalnoren.messaging.model.MPPacketV1_0.MPCmd;
import com.dalnoren.messaging.model.MPPacketV1_0.MPOpen;
import com.dalnoren.messaging.model.MPPacketV1_0.MPPersistence;
import com.dalnoren.messaging.model.MessagingProtocolPacketI;
import com.dalnoren.messaging.model.NewLineSection;
import com.dalnoren.messaging.model.Resource;
import com.dalnoren.messaging.model.SeparatorSection;
import com.dalnoren.messaging.model.SimpleMessage;
import com.dalnoren.messaging.model.StringSection;
import com.dalnoren.messaging.model.TablesSection;
import com.dalnoren.messaging.model.TablesSection.TableCell;
import com.dalnoren.messaging.model.ToEndSection;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * {@link MPBuilderI} implementation that uses xml pull parser technique
 */
public class PullParserBuilder implements MPBuilderI {

	
	/**
	 * Element handler codes grouped by tens per area (actions, resources, mapping, message, box,
	 * form, shared content); the switch in processNode only needs them to be distinct.
	 */
	private static final int PROCESS_PACKET = 1;
	private static final int PROCESS_ACTIONS = 11;
	private static final int PROCESS_ACTIONS_ACTION = 12;
	private static final int PROCESS_ACTIONS_ACTION_FORMAT = 13;
	private static final int PROCESS_RESOURCES = 21;
	private static final int PROCESS_RESOURCES_RESOURCE = 22;
	private static final int PROCESS_RESOURCES_RESOURCE_PARAM = 23;
	private static final int PROCESS_RESOURCEMAPPING = 31;
	private static final int PROCESS_RESOURCEMAPPING_MAPPING = 32;
	private static final int PROCESS_RESOURCEMAPPING_MAPPING_DEST = 33;
	private static final int PROCESS_MESSAGE = 41;
	private static final int PROCESS_BOX = 51;
	private static final int PROCESS_BOX_INSERT = 52;
	private static final int PROCESS_BOX_ICON = 53;
	private static final int PROCESS_BOX_BACKGROUND = 54;
	private static final int PROCESS_BOX_CONTENT = 55;
	private static final int PROCESS_FORM = 61;
	private static final int PROCESS_FORM_FIELD = 62;
	private static final int PROCESS_FORM_FIELD_OPTIONS = 63;
	private static final int PROCESS_FORM_FIELD_OPTIONS_OPTION = 64;
	private static final int PROCESS_FORM_SEARCH = 65;
	
	private static final int PROCESS_INTERNATIONALIZED_TEXT = 71;
	private static final int PROCESS_HORIZONTALBARS_DATA = 72;
	private static final int PROCESS_ANIMATION_IMAGE = 73;
	private static final int PROCESS_TABLE_ROW = 74;
	private static final int PROCESS_TABLE_CELL = 75;
	
	/**
	 * Page size used for paged box content that has no pagesize attribute.
	 */
	private static final int MAX_PAGED = 5;

	
	
	//Simple Date format
	private SimpleDateFormat[] dateFormatters = new SimpleDateFormat[] {
		 new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss"),
		 new SimpleDateFormat ("dd/MM/yyyy"),
		 new SimpleDateFormat ("HH:mm:ss")
	};

	/**
	 * Character source set by either initialize overload and handed to the parser in build.
	 */
	private Reader in;
	/**
	 * Recreated on each build; every attribute helper reads from the event the parser is currently
	 * positioned on.
	 */
	private XmlPullParser parser;
	/**
	 * Used only by processHTMLContent, which points its output at a fresh buffer on each call.
	 */
	private XmlSerializer ser;

	/**
	 * An unknown charset name makes the InputStreamReader constructor throw
	 * UnsupportedEncodingException, which is an IOException.
	 */
	@Override
	public void initialize(InputStream in, String encoding)
			throws IOException {
		this.in = new InputStreamReader(in, encoding);
	}

	@Override
	public void initialize(Reader in) throws IOException {
		this.in = in;
		
	}

	/**
	 * A new factory, serializer and parser are created on each call, but they are stored in
	 * fields, so the builder must not run two builds at once.
	 */
	@Override
	public MessagingProtocolPacketI build() throws Exception {
		//Xml pull parser
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		ser = factory.newSerializer();

		parser = factory.newPullParser();
		parser.setInput(in);
		
		// nextTag skips the prolog and leaves the parser on the root start tag, which
		// PROCESS_PACKET needs because it reads the packet attributes from the current event.
		parser.nextTag();
		MPPacketV1_0 packet = (MPPacketV1_0)processNode(PROCESS_PACKET, null);
		
		return packet;
	}
	
	/**
	 * Precondition: the parser sits on the start tag of the element that matches processCode, and
	 * data is the parent object that case expects. Each case must leave the parser on that
	 * element's end tag so the caller's next nextTag reaches a sibling. Only PROCESS_PACKET
	 * returns a non-null result.
	 */
	private Object processNode(int processCode, Object data) throws XmlPullParserException, IOException {
		Object result = null;
		switch(processCode) {
		// cmd has no default: it is null when absent, and an unknown value throws
		// IllegalArgumentException. persistence, open and location fall back to session, subject
		// and Integer.MAX_VALUE.
		case PROCESS_PACKET: {
			//Get the attributes
    		String version = getAttribute("version");
    		MPCmd cmd = getAttributeEnum("cmd", MPCmd.class);
    		String id = getAttribute("id");
    		MPPacketV1_0 packet = new MPPacketV1_0(version, id, cmd);
    		result = packet;
    		packet.setDestId(getAttribute("dest"));
    		packet.setPersistence(getAttributeEnum("persistence", MPPersistence.class, MPPersistence.session));
    		Date expire = getAttributeDate("expire");
    		// A missing expire becomes the largest representable date, so it compares as later
    		// than any current time.
    		if (expire == null) expire = new Date(Long.MAX_VALUE);
    		packet.setExpire(expire);
    		packet.setOpen(getAttributeEnum("open", MPOpen.class, MPOpen.subject));
    		packet.setLocation(getAttributeInt("location", Integer.MAX_VALUE));
    		
    		//It is posible that present more than one element, although is not common
    		processTagList(new String[] {"message", "box", "form", "actions", "resources", "resourceMapping"}, 
    				new int[] {PROCESS_MESSAGE, PROCESS_BOX, PROCESS_FORM, PROCESS_ACTIONS, PROCESS_RESOURCES, PROCESS_RESOURCEMAPPING}, 
    				new Object[] {packet, packet, packet, packet, packet, packet});
    		
			}
			break;
		case PROCESS_ACTIONS: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			processTagList(new String[] {"action"}, new int[] {PROCESS_ACTIONS_ACTION}, new Object[] {packet});
			}
			break;
		// A missing sync attribute gives false, and "yes" counts as true. A missing mode or
		// transport leaves null.
		case PROCESS_ACTIONS_ACTION: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			
			//Create a new action and obtain the attributes
			String id = getAttribute("id");
			ActionMode mode = getAttributeEnum("mode", ActionMode.class);
			ActionTransport transport = getAttributeEnum("transport", ActionTransport.class);
			boolean sync = getAttributeBoolean("sync");
			Action action = new Action(id, mode, transport, sync);
			packet.getActions().add(action);
			
			//Obtain the other attributes
			action.setData(this.getAttribute("data"));
			action.setSection(this.getAttribute("section"));
			action.setService(this.getAttribute("service"));
			
			boolean fullscreen = this.getAttributeBoolean("fullscreen", false);
			action.setFullScreen(fullscreen);
			action.setHide(this.getAttributeBoolean("hide", false));
			
			//Process the label and format
			processTagList(new String[] {"label", "format"}, new int[] {PROCESS_INTERNATIONALIZED_TEXT, PROCESS_ACTIONS_ACTION_FORMAT}, new Object[] {action.getLabels(), action});
			}
			break;
		case PROCESS_ACTIONS_ACTION_FORMAT: {
			//The <format> node
			Action action = (Action)data;
			action.setFormat(getAttributeEnum("datatype", DataFormat.class));
			// size is required here: a missing or non-numeric value throws NumberFormatException.
			action.setSize(getAttributeInt("size"));
			goToEndTag();
			}
			break;
		case PROCESS_RESOURCES: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			processTagList(new String[] {"resource"}, new int[] {PROCESS_RESOURCES_RESOURCE}, new Object[] {packet});}
			break;
		case PROCESS_RESOURCES_RESOURCE: {
			//The <resource> node
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			String resName = getAttribute("name");
			String resType = getAttribute("type");
			Resource res = new Resource(resName, resType);
			// Resources are keyed by name, so a later resource with the same name is put under the
			// same key.
			packet.getResources().put(resName, res);
			
			processTagList(new String[] {"param"}, new int[] {PROCESS_RESOURCES_RESOURCE_PARAM}, new Object[] {res});
			}
			break;
		case PROCESS_RESOURCES_RESOURCE_PARAM: {
			//The <param> node
			Resource res = (Resource)data;
			String name = getAttribute("name");
			// nextText returns the element's text and leaves the parser on its end tag, as
			// processNode's contract requires.
			String val = parser.nextText();
			
			//If already exists the list
			List<String> param = res.getParams().get(name);
			if (param == null) {
				param = new ArrayList<>();
				param.add(val);
				res.getParams().put(name, param);
			} else {
				param.add(val);
			}
			}
			break;
		case PROCESS_RESOURCEMAPPING: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			processTagList(new String[] {"mapping"}, new int[] {PROCESS_RESOURCEMAPPING_MAPPING}, new Object[] {packet});
			}
			break;
		case PROCESS_RESOURCEMAPPING_MAPPING: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			
			//Get the resource referenced
			String resName = getAttribute("name");
			// The name is resolved against resources that have already been parsed. The packet's
			// tag order puts resources before resourceMapping, so this works only if <resources>
			// appears earlier in the document.
			Resource res = packet.getResources().get(resName);
			Map<String, String> destinations = new HashMap<>();
			processTagList(new String[] {"dest"}, new int[] {PROCESS_RESOURCEMAPPING_MAPPING_DEST}, new Object[] {destinations});
			packet.getResourceMapping().put(res, destinations);
			}
			break;
		case PROCESS_RESOURCEMAPPING_MAPPING_DEST: {
			//The <dest> node
			@SuppressWarnings("unchecked")
			Map<String, String> destinations = (Map<String, String>)data;
			String type = getAttribute("type");
			String val = parser.nextText();
			// destinations is a HashMap, so a repeated type keeps only the last text.
			destinations.put(type, val);
			}
			break;
		case PROCESS_MESSAGE: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			SimpleMessage msg = new SimpleMessage();
			packet.setObject(msg);
			// Subjects and bodies go into separate lists; each entry is one language version of
			// the text.
			processTagList(new String[] {"subject", "body"}, new int[] {PROCESS_INTERNATIONALIZED_TEXT, PROCESS_INTERNATIONALIZED_TEXT}, new Object[] {msg.getSubjects(), msg.getBodys()});
			}
			break;
		case PROCESS_BOX: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			Box box = new Box();
			packet.setObject(box);
			processTagList(new String[] {"title", "insert", "icon", "background", "content"},
					new int[] {PROCESS_INTERNATIONALIZED_TEXT, PROCESS_BOX_INSERT, PROCESS_BOX_ICON, PROCESS_BOX_BACKGROUND, PROCESS_BOX_CONTENT},
					new Object[] {box.getTitles(), box, box, box, box});
			}
			break;
		case PROCESS_BOX_INSERT: {
			Box box = (Box)data;
			box.setInsertMode(getAttributeEnum("mode", InsertMode.class));
			// The insert index is -1 when value is absent.
			box.setInsertIndex(getAttributeInt("value", -1));
			goToEndTag();
			}
			break;
		case PROCESS_BOX_ICON: {
			Box box = (Box)data;
			box.setIcon(getAttribute("href"));
			goToEndTag();
			}
			break;
		case PROCESS_BOX_BACKGROUND: {
			Box box = (Box)data;
			box.setBackgroundType(getAttributeEnum("loc", BackgroundType.class));
			box.setBackground(getAttribute("href"));
			goToEndTag();
			}
			break;
		case PROCESS_BOX_CONTENT: {
			Box box = (Box)data;
			box.setEmpty(getAttributeEnum("empty", EmptyMode.class));
			// paged defaults to true, and the page size default depends on it, so setPaged must
			// run before isPaged is read. Example: paged="no" with no pagesize gives
			// Integer.MAX_VALUE; no attributes at all gives 5.
			box.setPaged(getAttributeBoolean("paged", true));
			box.setPageSize(getAttributeInt("pagesize", 
					(box.isPaged()? MAX_PAGED: Integer.MAX_VALUE)  ));
			box.setReadCheck(getAttributeBoolean("readcheck"));
			box.setRemoveCmd(getAttributeBoolean("removecmd"));
			box.setCloseCmd(getAttributeBoolean("closecmd"));
			goToEndTag();
			}
			break;
		case PROCESS_FORM: {
			MPPacketV1_0 packet = (MPPacketV1_0)data;
			Form form = new Form();
			// The field list itself is passed as the data for "field", so each field handler
			// appends to it. "search" receives the form.
			processTagList(new String[] {"title", "help", "header", "field", "search", "foot"},
					new int[] {PROCESS_INTERNATIONALIZED_TEXT, PROCESS_INTERNATIONALIZED_TEXT, PROCESS_INTERNATIONALIZED_TEXT, 
						PROCESS_FORM_FIELD, PROCESS_FORM_SEARCH, PROCESS_INTERNATIONALIZED_TEXT},
					new Object[] {form.getTitles(), form.getHelps(), form.getHeaders(), form.getFields(), form, form.getFoots()});
			
			// The form is attached to the packet only after all of its children have been read.
			packet.setObject(form);
			}
			break;
		case PROCESS_FORM_FIELD: {
			String id = getAttribute("id");
			DataFormat dataType = getAttributeEnum("datatype", DataFormat.class);
			FormField field = new FormField(id, dataType);
			// Defaults: size -1, required true, encrypted false.
			field.setSize(getAttributeInt("size", -1));
			field.setMandatory(getAttributeBoolean("required", true));
			field.setEncrypted(getAttributeBoolean("encrypted", false));
			
			//Subnodes
			processTagList(new String[] {"label", "help", "options", "value"},
					new int[] {PROCESS_INTERNATIONALIZED_TEXT, PROCESS_INTERNATIONALIZED_TEXT, PROCESS_FORM_FIELD_OPTIONS, PROCESS_INTERNATIONALIZED_TEXT},
					new Object[] {field.getLabels(), field.getHelps(), field, field.getInitValue()});
			
			@SuppressWarnings("unchecked")
			List<FormField> fields = (List<FormField>)data;
			// The field joins the parent list only after its subnodes are parsed, so fields keep
			// document order.
			fields.add(field);
			}
			break;
		case PROCESS_FORM_FIELD_OPTIONS: {
			FormField field = (FormField)data;
			// A missing or unknown showSelectedOption falls back to no, but ui has no default and
			// throws on an unknown value.
			field.setOptionType(getAttributeEnum("ui", OptionsType.class));
			field.setShowSelected(getAttributeEnum("showSelectedOption", ShowSelectedOption.class, ShowSelectedOption.no));
			processTagList(new String[] {"option"}, new int[] {PROCESS_FORM_FIELD_OPTIONS_OPTION}, new Object[] {field});
			}
			break;
		case PROCESS_FORM_FIELD_OPTIONS_OPTION: {
			FormField field = (FormField)data;
			String optionId = getAttribute("opId");
			String lang = getAttribute("xml:lang");
			String imageUrl = getAttribute("image");
			// Holds the factor of a named ImageSize constant, a plain number, or -1 when absent.
			int imageSize = getAttributeImageSize("imageSize");
			boolean defaultVal = getAttributeBoolean("default", false);
			InternationalizedText inter = new InternationalizedText(lang);
			
			//Process internatoalized
			processFormattedContent(inter);
			
			//Create the option
			List<InternationalizedText> texts = new LinkedList<>();
			texts.add(inter);
			FormFieldOption option = new FormFieldOption(texts, optionId);
			
			option.setImageUrl(imageUrl);
			option.setImageSizeFactor(imageSize);
			option.setDefaultValue(defaultVal);
			
			//If the option exists previously, add a new label
			if (field.getOptions().contains(option)) {
				int index = field.getOptions().indexOf(option);
				field.getOptions().get(index).getTexts().add(inter);
			} else {
				//Add it to the list
				field.getOptions().add(option);
			}
			
			}
			break;
		case PROCESS_FORM_SEARCH: {
			Form form = (Form)data;
			form.setSearchId(getAttribute("id"));
			// A single step forward, which lands on the end tag only when <search> has no child
			// elements.
			parser.nextTag();
			}
			break;
		case PROCESS_INTERNATIONALIZED_TEXT: {
			//Write manually the html texts
			@SuppressWarnings("unchecked")
			List<InternationalizedText> list = (List<InternationalizedText>)data;
			 String lang = this.getAttribute("xml:lang");
			 // A missing or unrecognised format falls back to basic; any other recognised value is
			 // handled as html.
			 FormatType formatType = getAttributeEnum("format", FormatType.class, FormatType.basic);
			 InternationalizedText inter = new InternationalizedText(lang);
			 // The text is added to the list before its content is parsed, so entries keep
			 // document order even if parsing fails partway.
			 list.add(inter);
			 if (formatType == FormatType.basic) {
				 processFormattedContent(inter);
			 } else {
				 inter.setFormat(FormatType.html);
				 processHTMLContent(inter);
			 }
			}
			break;
		case PROCESS_HORIZONTALBARS_DATA: {
			HorizontalBarsSection hor = (HorizontalBarsSection)data;
			// value is required. colour is read as hex without a prefix, e.g. "FF0000" → 16711680,
			// and -1 means none.
			int per = getAttributeInt("value");
			int color = getAttributeHex("colour", -1);
			// BarData is an inner class, so it is created through the owning section instance.
			BarData barData = hor.new BarData(per, color);
			hor.getBars().add(barData);
			
			processTagList(new String[] {"label", "desc"},  new int[] {PROCESS_INTERNATIONALIZED_TEXT, PROCESS_INTERNATIONALIZED_TEXT},
					new Object[] {barData.getLabels(), barData.getDesc()});
			}
			break;
		case PROCESS_ANIMATION_IMAGE: {
			//Get from the array
			Object[] dataAux = (Object[])data;
			
			//The animation section is the first
			AnimationSection ani = (AnimationSection)dataAux[0];
			
			//Default time is the second
			int defTime = (Integer)dataAux[1];
			
			String id = getAttribute("id");
			String imageUrl = getAttribute("href");
			// A per-image time attribute overrides the animation-wide default time.
			int time = getAttributeInt("time", defTime);
			ImageSlide imageSlide = ani.new ImageSlide(id, imageUrl, time);
			ani.getImages().add(imageSlide);
			goToEndTag();
			
			}
			break;
		case PROCESS_TABLE_ROW : {
			TablesSection table = (TablesSection)data;
			
			List<TableCell> row = new LinkedList<>();
			processTagList(new String[] {"td"},  new int[] {PROCESS_TABLE_CELL},
					new Object[] {row});
			
			// The row is added after all of its cells are read; cells come only from <td>
			// children.
			table.getRows().add(row);
			}
			break;
		case PROCESS_TABLE_CELL: {
			@SuppressWarnings("unchecked")
			List<TableCell> row = (List<TableCell>)data;
			// Defaults: colspan and rowspan 1, size -1.
			int colspan = getAttributeInt("colspan", 1);
			int rowspan = getAttributeInt("rowspan", 1);
			int size = getAttributeInt("size", -1);
			TableCell cell = new TableCell(rowspan, colspan, size);
			cell.setContent(new AbstractFormattedContentContainer());
			processFormattedContent(cell.getContent());
			row.add(cell);
			}
			break;
		// Unknown codes do nothing and return null.
		default:
		}//End switch
		
		return result;
	}
	
	/**
	 * Process a list of tags
	 * It ends when the end of the packet is reached, or when the tag is not defined in the defined tagNames
	 * @param tagNames
	 * @param processCode
	 * @param data
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void processTagList(String[] tagNames, int[] processCode, Object[] data) throws XmlPullParserException, IOException {
		// index remembers the array position of the last matched tag. The search restarts there,
		// so tags must come in array order, and a tag may repeat. With {label, format}, the
		// sequence label, label, format is fully processed, but format then label stops at the
		// second label.
		int index = 0;
		// The loop ends on the parent's end tag. nextTag throws if non-whitespace text appears
		// between children.
		while (parser.nextTag() != XmlPullParser.END_TAG) {
			String tagName = parser.getName();
			
			//Verify if the tag is in the tag names given as paremeter
			int i = index;
			boolean process = false;
			for (; i < tagNames.length; i++) {
				if (tagName.equals(tagNames[i])) {
					index = i;
					processNode(processCode[i], data[i]);
					process = true;
					break;
				}
			}
			// An unlisted tag ends the walk, leaving the parser on that tag's start.
			if (!process) {
				//If it was not found, stop: the tags allowed must be in the same order as in the dtd
				return;
			}
		}
	}

	/**
	 * Reads basic formatted content into the container
	 **/
	private void processFormattedContent(AbstractFormattedContentContainer container) throws XmlPullParserException, IOException {
		// next() rather than nextTag is used so text becomes StringSections. Nested elements are
		// consumed by recursion or goToEndTag, so the END_TAG that ends the loop is the enclosing
		// element's own end tag. An empty element leaves the container empty.
		while (parser.next() != XmlPullParser.END_TAG) {
			FormattedContentI section = null;
			switch (parser.getEventType()) {
			case XmlPullParser.START_TAG: {
					String tagName = parser.getName();
					if ("br".equals(tagName)) {
						section = new NewLineSection();
						goToEndTag();
					} else if ("sep".equals(tagName)) {
						section = new SeparatorSection();
						goToEndTag();
					} else if ("bold".equals(tagName)) {
						FontSection font = new FontSection(FontSection.FontCharacteristic.bold);
						section = font;
						// The recursion fills the font section with the nested content, so styles
						// nest as a tree.
						processFormattedContent(font);
					} else if ("plain".equals(tagName)) {
						FontSection font = new FontSection(FontSection.FontCharacteristic.plain);
						section = font;
						processFormattedContent(font);
					} else if ("italic".equals(tagName)) {
						FontSection font = new FontSection(FontSection.FontCharacteristic.italic);
						section = font;
						processFormattedContent(font);
					} else if ("del".equals(tagName)) {
						FontSection font = new FontSection(FontSection.FontCharacteristic.deleted);
						section = font;
						processFormattedContent(font);
					} else if ("c".equals(tagName)) {
						// Cases: both bg and fg give a background section wrapping a colour font
						// section that receives the content. bg only makes the background section
						// receive the content directly. Without bg, the content goes into a colour
						// font section, whose value is -1 when fg is also absent.
						int fontColor = getAttributeHex("fg", -1);
						int bgColor = getAttributeHex("bg", -1);
						BackgroundColorSection colorSection = new BackgroundColorSection(bgColor);
						FontSection content = new FontSection(FontSection.FontCharacteristic.color);
						content.setValue(fontColor);
						if (bgColor != -1) {
							section = colorSection;
							if (fontColor != -1) {
								colorSection.getSections().add(content);
								processFormattedContent(content);
							} else {
								processFormattedContent(colorSection);
							}
						} else {
							section = content;
							processFormattedContent(content);
						}
					} else if ("font".equals(tagName)) {
						FontSection toAdd = new FontSection(FontSection.FontCharacteristic.size);
						FontSection content = new FontSection(FontSection.FontCharacteristic.face);
						// A size of 0 is treated as absent.
						int size = getAttributeInt("size", 0);
						if (size != 0) {
							toAdd.setValue(size);
						} else {
							toAdd = content;
						}
						
						String fontType = getAttribute("face");
						if (fontType != null) {
							content.setText(fontType);
						} else {
							content = toAdd;
						}
						
						// Four cases. Size and face give a size section wrapping a face section
						// that receives the content. Size only or face only gives one section
						// receiving the content. Neither gives a face section with no text.
						if (toAdd != content) {
							toAdd.getSections().add(content);
						}
						
						section = toAdd;
						processFormattedContent(content);
					} else if ("align".equals(tagName)) {
						// The horizontal alignment section wraps the vertical one, and the content
						// goes into the vertical section. Missing values default to left and top.
						FontSection toAdd = new FontSection(FontSection.FontCharacteristic.aling_h);
						FontSection.HAlign h = getAttributeEnum("h", FontSection.HAlign.class, FontSection.HAlign.left);
						if (h != null) {
							toAdd.setAlignValue(h);
						}
						FontSection content = new FontSection(FontSection.FontCharacteristic.aling_v);
						FontSection.VAlign v = getAttributeEnum("v", FontSection.VAlign.class, FontSection.VAlign.top);
						if (v != null) {
							content.setAlignValue(v);
						}
						toAdd.getSections().add(content);
						section = toAdd;
						processFormattedContent(content);
					} else if ("toend".equals(tagName)) {
						section = new ToEndSection();
						goToEndTag();
					} else if ("image".equals(tagName)) {
						String url = getAttribute("href");
						// size may name an ImageSize constant or be a number.
						int factor = getAttributeImageSize("size");
						section = new ImageSection(url, factor);
						goToEndTag();
					} else if ("horizontalbars".equals(tagName)) {
						int show = getAttributeInt("show", -1);
						boolean search = getAttributeBoolean("searchEnabled", false);
						section = new HorizontalBarsSection(show, search);
						// The bars are read until the horizontalbars end tag, which processTagList
						// stops on.
						processTagList(new String[] {"data"}, new int[] {PROCESS_HORIZONTALBARS_DATA}, new Object[] {section});
					} else if ("animation".equals(tagName)) {
						// loops and time are required; a missing value throws
						// NumberFormatException.
						int loop = getAttributeInt("loops");
						AnimationSection ani = new AnimationSection(loop);
						section = ani;
						
						int defTime = getAttributeInt("time");
						String finalImageId = getAttribute("finalImage");
						
						//Process the images
						processTagList(new String[] {"image"}, new int[] {PROCESS_ANIMATION_IMAGE}, new Object[] {new Object[] {ani, defTime}});
						
						if (finalImageId == null) {
							//By default the lastImage
							ani.setFinalImage(ani.getImages().get(ani.getImages().size() - 1).getId());
						} else {
							ani.setFinalImage(finalImageId);
						}
					} else if ("table".equals(tagName)) {
						section = new TablesSection();
						processTagList(new String[] {"tr"}, new int[] {PROCESS_TABLE_ROW}, new Object[] {section});
					} else {
						// Any unrecognised tag inside formatted content stops the whole build.
						throw new XmlPullParserException("Error with FormattingContent tag '" + tagName + "'");
					}
				}
				break;
			case XmlPullParser.TEXT: {
				// Whitespace between formatting elements is reported as TEXT by next(), so it also
				// becomes a string section.
				section = new StringSection(parser.getText());
				} break;
			}
			// Other events produce no section.
			if (section != null) {
				container.getSections().add(section);
			}
		}//End loop
	}
	
	/**
	 * Copies the html content of the current element into the container
	 **/
	private void processHTMLContent(AbstractFormattedContentContainer container) throws XmlPullParserException, IOException {
		//Clean the previous serialize
		 try {
			// Any failure from flushing earlier output is ignored before the serializer is pointed
			// at a new buffer.
			ser.flush();
		} catch (Throwable e) {
		}
		 
		 StringWriter buf = new StringWriter();
		 ser.setOutput(buf);
		 
		 //Read next tag
		 int level = 1;
		 boolean sw = true;
		 while (sw) {
			 // nextToken is used instead of next so that comments, CDATA, entity references and
			 // processing instructions are also copied.
			 int event = parser.nextToken();
			  switch (event) {
	            case XmlPullParser.START_TAG:
	            	++level;
	            	ser.startTag(parser.getNamespace(), parser.getName());
	            	// Attributes are written immediately after startTag, because XmlSerializer
	            	// accepts attributes only before any content.
	            	for (int i = 0; i < parser.getAttributeCount(); i++) {
	            		ser.attribute(
	            				parser.getAttributeNamespace(i),
	            				parser.getAttributeName(i),
	            				parser.getAttributeValue(i));
	            	}
	            	
	            	//JS: inject the notification script into the body
	            	if (parser.getName().toLowerCase().equals("body")) {
	            		ser.startTag("", "script");
	            		ser.attribute("", "type", "text/javascript");
	            		ser.attribute("", "src", "file:///android_asset/mpNotification.js");
	            		ser.text("");
	            		ser.endTag("", "script");
	            	}
	            	
	            	//Div: write empty text so the tag is not collapsed
	            	if (parser.getName().equals("div")) {
	            		ser.text("");
	            	}
	                break;
	            case XmlPullParser.END_TAG:
	            	--level;
	                // Reaching level 0 means the end tag belongs to the text element itself, so it
	                // is not serialized.
	                if(level == 0) {
	                	sw = false;
	                } else {
	                	ser.endTag(parser.getNamespace(), parser.getName());
	                }
	                break;
	            case XmlPullParser.TEXT:
	            	ser.text(parser.getText());
	                break;
	            case XmlPullParser.CDSECT:
	            	ser.cdsect(parser.getText());
	                break;
	            case XmlPullParser.ENTITY_REF:
	            	// For an entity reference, getText gives its replacement text, which is
	            	// written as plain text.
	            	ser.text(parser.getText());
	                break;
	            case XmlPullParser.IGNORABLE_WHITESPACE:
	            	ser.ignorableWhitespace(parser.getText());
	                break;
	            case XmlPullParser.PROCESSING_INSTRUCTION:
	            	ser.processingInstruction(parser.getText());
	                break;
	            case XmlPullParser.COMMENT:
	            	ser.comment(parser.getText());
	                break;
	            }
		 }
		 //Create the html and save it
		 ser.flush();
		 // All the copied markup becomes a single HTML section in the container.
		 HTMLFormattedContent section = new HTMLFormattedContent(buf.toString());
		 container.getSections().add(section);
	}
	
	/**
	 * Skips the current element and any nested children, leaving the parser on its end tag.
	 * Because nextTag is used, non-whitespace text inside the element throws.
	 */
	private void goToEndTag() throws XmlPullParserException, IOException {
		int level = 1;
		while (level > 0) {
			if (parser.nextTag() == XmlPullParser.START_TAG) {
				level++;
			} else {
				level--;
			}
		}
	}
	
	private String getAttribute(String attribute) {
		// A null namespace matches by name alone. The factory is not set to be namespace aware, so
		// "xml:lang" is looked up as a literal attribute name.
		return parser.getAttributeValue(null, attribute);
	}
	
	/**
	 * A missing attribute gives null; an unknown value throws IllegalArgumentException.
	 */
	private <T extends Enum<T>> T getAttributeEnum(String attribute, Class<T> enumClass) {
		String val = parser.getAttributeValue(null, attribute);
		T result = null;
		if (val != null) {
			result = Enum.valueOf(enumClass, val);
		}
		return result;
	}
	
	/**
	 * Unlike the two-argument overload, both a missing and an unrecognised value fall back to
	 * defValue.
	 */
	private <T extends Enum<T>> T getAttributeEnum(String attribute, Class<T> enumClass, T defValue) {
		String val = parser.getAttributeValue(null, attribute);
		T result = defValue;
		if (val != null) {
			try {
				result = Enum.valueOf(enumClass, val);
			} catch (IllegalArgumentException e) {
				result = defValue;
			}
		}
		return result;
	}
	
	private Date getAttributeDate(String attribute) throws XmlPullParserException {
		String val = parser.getAttributeValue(null, attribute);
		Date date = null;
		if (val != null) {
			date = parseDate(val);
		}
		return date;
	}
	
	private Date parseDate(String date) throws XmlPullParserException {
		// The formats are tried in order and the first that parses wins. parse need not consume
		// the whole string, so the full date-time pattern must come first, otherwise "dd/MM/yyyy"
		// would accept "31/12/2024 10:00:00" and drop the time.
		for(SimpleDateFormat formatter: dateFormatters) {
			try {
				return formatter.parse(date);
			} catch (ParseException e) {
			}
		}
		// Thrown only when none of the three patterns matches.
		throw new XmlPullParserException("Incorrect date: " + date );				
	}
	
	/**
	 * A missing attribute gives false. "yes" and any casing of "true" give true; everything else
	 * gives false.
	 */
	private boolean getAttributeBoolean(String attribute) {
		String att = parser.getAttributeValue(null, attribute);
		if("yes".equals(att)) {
			att = "true";
		}
		return Boolean.parseBoolean(att);
	}
	
	/**
	 * Only an absent attribute yields defValue. A present "no" gives false even when the default
	 * is true.
	 */
	private boolean getAttributeBoolean(String attribute, boolean defValue) {
		String val = parser.getAttributeValue(null, attribute);
		if ("yes".equals(val)) {
			val = "true";
		}
		boolean value = defValue;
		if (val != null) {
			value = Boolean.parseBoolean(val);
		}
		return value;
	}
	
	private int getAttributeInt(String attribute) {
		// Required: null or non-numeric text throws NumberFormatException.
		return Integer.parseInt(parser.getAttributeValue(null, attribute));
	}
	
	private int getAttributeInt(String attribute, int defValue) {
		String val = parser.getAttributeValue(null, attribute);
		int value = defValue;
		if (val != null) {
			// A leading plus sign is stripped, e.g. "+3" → 3.
			if (val.startsWith("+")) {
				val = val.substring(1);
			}
			value = Integer.parseInt(val);
		}
		return value;
	}
	
	private int getAttributeHex(String attribute, int defValue) {
		String val = parser.getAttributeValue(null, attribute);
		int value = defValue;
		if (val != null) {
			// Parsed as base 16 without a prefix: "FF" → 255, while "#FF" or values above 7FFFFFFF
			// throw NumberFormatException.
			value = Integer.parseInt(val, 16);
		}
		return value;
	}
	
	private int getAttributeImageSize(String attribute) {
		String val = parser.getAttributeValue(null, attribute);
		int value = -1;
		if (val != null) {
			try {
				// A named ImageSize constant is tried first. Anything else is parsed as a decimal
				// factor, which throws NumberFormatException if it is not numeric.
				value = ImageSize.valueOf(val).getFactor();
			} catch (IllegalArgumentException e) {
				value = Integer.parseInt(val);
			}
		}
		return value;
	}
	
}
