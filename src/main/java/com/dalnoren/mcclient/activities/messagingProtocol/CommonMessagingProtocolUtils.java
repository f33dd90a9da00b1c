/*
 * Turns messaging-protocol packets into Android views and carries out the actions a user picks
 * from them. Formatted content first goes through groupFormattedContents, which packs runs of
 * inline sections into TextViewDisplayableSections. processFormattedContents then adds one view
 * per run, per background-colour block, per separator, table or bar chart, and per child of a
 * block-level font section, while processSpannedSections and convertFontSection build the styled
 * text inside each TextView. executeAction first plays any music resource tied to the action,
 * then, by action mode, sends a notification, opens an activity, browser or dialler, or shows a
 * confirmation, form or input dialog. HTML messages instead load into a WebView whose script
 * reaches HTMLMPInterface under the name mpNotification.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.image.UpdateableImageSpan;
import com.dalnoren.mcclient.menu.ServiceMenuItem;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.messaging.model.AbstractFormattedContentContainer;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.Action.ActionMode;
import com.dalnoren.messaging.model.AnimationSection;
import com.dalnoren.messaging.model.BackgroundColorSection;
import com.dalnoren.messaging.model.FontSection;
import com.dalnoren.messaging.model.FontSection.Align;
import com.dalnoren.messaging.model.FontSection.FontCharacteristic;
import com.dalnoren.messaging.model.FontSection.HAlign;
import com.dalnoren.messaging.model.Form;
import com.dalnoren.messaging.model.FormField;
import com.dalnoren.messaging.model.FormattedContentI;
import com.dalnoren.messaging.model.HorizontalBarsSection;
import com.dalnoren.messaging.model.HorizontalBarsSection.BarData;
import com.dalnoren.messaging.model.ImageSection;
import com.dalnoren.messaging.model.InternationalizedText;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.dalnoren.messaging.model.NewLineSection;
import com.dalnoren.messaging.model.Resource;
import com.dalnoren.messaging.model.ResourceType;
import com.dalnoren.messaging.model.SeparatorSection;
import com.dalnoren.messaging.model.SimpleMessage;
import com.dalnoren.messaging.model.StringSection;
import com.dalnoren.messaging.model.TablesSection;
import com.dalnoren.messaging.model.TablesSection.TableCell;
import com.dalnoren.messaging.model.ToEndSection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common functionalities for mp library: renders formatted content into views and executes message actions.
 * 
 */

public class CommonMessagingProtocolUtils {

	/**
	 * Activity behind every view, dialog, resource lookup, started intent and notification task
	 * created here; each rendering method depends on it being set.
	 */
	protected CommonAbstractActivity currentActivity;

	/**
	 * Holds on to the activity for the life of this helper; nothing else is set up, so the object
	 * is ready to use at once.
	 */
	public CommonMessagingProtocolUtils(CommonAbstractActivity currentActivity) {
		this.currentActivity = currentActivity;
	}

	/**
	 * Get color in Android Color format from String of RGB hexadecimal decoded.
	 * Fill transparency buffer too.
	 */
	public static int getOpaqueColor(final String opaqueRGB) {
		// Parses the hex digits as a signed int, so more than seven significant digits above
		// 7FFFFFFF throw NumberFormatException. The top byte is then forced to full alpha; for
		// example "00FF00" gives 0x0000FF00, which becomes 0xFF00FF00.
		int colorDecimal = Integer.parseInt(opaqueRGB, 16);
		// añado transparencia
		colorDecimal = (0xff << 24) | colorDecimal;
		return colorDecimal;
	}

	/**
	 * Get color in Android Color format in android from packet RGB-Opaque decimal from color
	 */
	public static int getOpaqueColor(final int rgbDecimal) {
		// Keeps the low 24 bits as RGB and ORs in full alpha, so 0x336699 becomes 0xFF336699; any
		// bits already set in the top byte are overwritten to 0xFF.
		int colorDecimal = rgbDecimal;
		// añado transparencia
		colorDecimal = (0xff << 24) | colorDecimal;
		return colorDecimal;
	}

	/**
	 * Get plain text from Formatted content list.
	 */
	public String getFlatText(AbstractFormattedContentContainer formattedContent) {
		// Same walk with new lines kept as "\n" characters.
		return getFlatText(formattedContent, false);
	}

	/**
	 * Builds plain text by walking the sections in order: strings are copied, new lines become
	 * "\n" or a single space, and font sections recurse with the same flag. Image and other
	 * section types add nothing.
	 */
	public String getFlatText(AbstractFormattedContentContainer formattedContent, boolean ignoreNewLineSection) {

		List<FormattedContentI> sections = formattedContent.getSections();
		StringBuffer result = new StringBuffer("");
		for (FormattedContentI section : sections) {
			if (section instanceof FontSection) {
				result.append(getFlatText((FontSection) section, ignoreNewLineSection));
			} else if (section instanceof StringSection) {
				StringSection stringSection = (StringSection) section;
				result.append(stringSection.getText());
			} else if (section instanceof NewLineSection) {
				if (ignoreNewLineSection)
					result.append(" ");
				else
					result.append("\n");
			} else if (section instanceof BackgroundColorSection) {
				// Background-colour blocks and grouped runs go through the one-argument overload,
				// so new lines inside them come out as "\n" whatever the flag says.
				result.append(getFlatText((BackgroundColorSection) section));
			} else if (section instanceof TextViewDisplayableSections) {
				result.append(getFlatText((TextViewDisplayableSections) section));
			}
		}

		return result.toString();
	}

	/**
	 * Appends the text of each section to the shared builder and adds spans for images and font
	 * styles, recursing into grouped runs and colour blocks. The containerWidth is used only to
	 * size images.
	 */
	public void processSpannedSections(SpannableStringBuilder spannedResult, List<FormattedContentI> sections,
			TextView viewContainer, int containerWidth) {
		for (FormattedContentI section : sections) {

			if (section instanceof StringSection) {
				StringSection stringSection = (StringSection) section;
				spannedResult.append(stringSection.getText());
			} else if (section instanceof ImageSection) {
				ImageSection imgSection = ((ImageSection) section);

				String url = imgSection.getImageUrl();

				int width = 0;
				String dimensions = "";
				// A positive size factor is a percentage of the container width; for example
				// factor 50 with a 720-pixel container gives width 360 and the suffix
				// "#w=360#h=2000". With no factor the URL is used unchanged.
				if (imgSection.getSizeFactor() > 0) {
					int imgWith = (imgSection.getSizeFactor() * containerWidth) / 100;
					width = imgWith;
					dimensions = "#w=" + width + "#" + "h" + "=" + 2000;
				}

				url += dimensions;

				int len = spannedResult.length();
				// U+FFFC is the object replacement character: one placeholder char that the image
				// span draws over.
				spannedResult.append("\uFFFC");
				ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
				UpdateableImageSpan downloadableSpan = new UpdateableImageSpan(currentActivity.getResources().getDrawable(
						R.drawable.c_erase), viewContainer, spannedResult, url);

				// The span starts with a local placeholder drawable and is registered under the
				// sized URL, so the resource manager can supply the real image to this span later.
				resManager.setImageForSpan(url, downloadableSpan);

				spannedResult.setSpan(downloadableSpan, len, spannedResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			} else if (section instanceof NewLineSection) {
				spannedResult.append("\n");
			} else if (section instanceof FontSection) {
				FontSection fontSection = (FontSection) section;
				convertFontSection(spannedResult, fontSection, viewContainer, containerWidth);
			} else if (section instanceof TextViewDisplayableSections) {
				processSpannedSections(spannedResult, ((TextViewDisplayableSections) section).getSections(), viewContainer,
						containerWidth);
			} else if (section instanceof BackgroundColorSection) {
				BackgroundColorSection colorSection = (BackgroundColorSection) section;

				// A value of -1 means no colour. Otherwise the colour goes on the whole TextView,
				// not on a span, so the last colour block processed for one view sets its
				// background.
				if (colorSection.getBackgroundColor() != -1) {
					viewContainer.setBackgroundColor(getOpaqueColor(colorSection.getBackgroundColor()));
				}

				processSpannedSections(spannedResult, colorSection.getSections(), viewContainer, containerWidth);
			}
		}

	}

	/**
	 * Opens a style range by attaching the FontSection itself as a zero-length marker at the
	 * current end, appends the children, then lets end() swap the marker for the real span over
	 * everything the children added. Font types not listed here set no marker and no span; their
	 * children are still appended.
	 */
	public void convertFontSection(SpannableStringBuilder spannedResult, FontSection fontSection, TextView viewContainer,
			int containerWidth) {
		Object o = null;
		FontCharacteristic fontType = fontSection.getFont();

		if (fontType.equals(FontCharacteristic.aling_h)) {
			Align alignValue = fontSection.getAlignValue();
			Layout.Alignment androidAlign;
			if (alignValue.equals(HAlign.center)) {
				androidAlign = Layout.Alignment.ALIGN_CENTER;
			} else if (alignValue.equals(HAlign.left)) {
				androidAlign = Layout.Alignment.ALIGN_NORMAL;
			} else {
				// Any alignment other than center or left becomes ALIGN_OPPOSITE, which is
				// right-aligned in left-to-right text.
				androidAlign = Layout.Alignment.ALIGN_OPPOSITE;
			}

			AlignmentSpan alignSpan = new AlignmentSpan.Standard(androidAlign);

			o = alignSpan;

			int len = spannedResult.length();

			// SPAN_MARK_MARK keeps a zero-length marker at this spot while text is appended after
			// it, so its start still marks where the styled range begins.
			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);

		} else if (fontType.equals(FontCharacteristic.color)) {
			int color = fontSection.getValue();
			color = getOpaqueColor(color);
			int len = spannedResult.length();

			o = new ForegroundColorSpan(color);

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);

		} else if (fontType.equals(FontCharacteristic.text_background)) {
			int color = fontSection.getValue();
			color = getOpaqueColor(color);
			int len = spannedResult.length();

			o = new BackgroundColorSpan(color);

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);
		} else if (fontType.equals(FontCharacteristic.size)) {
			int fontSizeDifValue = fontSection.getValue();

			// Size values are a delta in pixels from the view's current text size; a 30-pixel view
			// with value 4 gives an AbsoluteSizeSpan of 34 pixels.
			int fontSize = (int) viewContainer.getTextSize();
			fontSize = fontSize + fontSizeDifValue;

			int len = spannedResult.length();

			o = new AbsoluteSizeSpan(fontSize);

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);
		}

		else if (fontType.equals(FontCharacteristic.bold)) {
			int len = spannedResult.length();

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);

			o = new StyleSpan(android.graphics.Typeface.BOLD);
		} else if (fontType.equals(FontCharacteristic.italic)) {
			int len = spannedResult.length();

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);

			o = new StyleSpan(android.graphics.Typeface.ITALIC);
		} else if (fontType.equals(FontCharacteristic.plain)) {
			int len = spannedResult.length();

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);

			o = new StyleSpan(android.graphics.Typeface.NORMAL);
		} else if (fontType.equals(FontCharacteristic.deleted)) {
			int len = spannedResult.length();

			spannedResult.setSpan(fontSection, len, len, Spanned.SPAN_MARK_MARK);

			o = new StrikethroughSpan();
		}

		// Children are appended before the span is applied, so nested font sections finish and
		// remove their own markers first.
		processSpannedSections(spannedResult, fontSection.getSections(), viewContainer, containerWidth);

		// Only types that created a span also set a marker, so end() is never called without one.
		if (o != null) {

			end(spannedResult, o);
		}
	}

	/**
	 * Finds the pending FontSection marker, reads where it starts and removes it. The replacement
	 * span covers start to the current end, for example 5 to 12 if the children added seven
	 * characters. When no text was added the range would be empty and no span is set.
	 */
	private static void end(SpannableStringBuilder text, Object repl) {
		int len = text.length();
		FontSection obj = getLast(text, FontSection.class);
		int where = text.getSpanStart(obj);

		text.removeSpan(obj);

		// An empty range is skipped, so a font section with no content leaves no span.
		if (where != len) {
			text.setSpan(repl, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * Returns null when no span of that class exists, else the final element of the getSpans
	 * array. Inner markers are already removed by then, so only the markers of enclosing sections
	 * and the current one can be found.
	 */
	private static <T> T getLast(Spanned text, Class<T> kind) {
		T[] objs = text.getSpans(0, text.length(), kind);

		if (objs.length == 0) {
			return (null);
		} else {
			return (objs[objs.length - 1]);
		}
	}

	/**
	 * Returns the entry whose language matches the device language, ignoring case; otherwise the
	 * first entry. An empty list gives null, so callers that chain getSections() need at least one
	 * entry.
	 */
	public InternationalizedText getLangText(List<InternationalizedText> textsList) {

		InternationalizedText returnText = null;

		if (textsList.size() > 0) {
			String locale = currentActivity.getResources().getConfiguration().locale.getLanguage();

			for (InternationalizedText text : textsList) {

				// Compared against Locale.getLanguage(), which is a bare language code with no
				// country part.
				if (text.getLang().equalsIgnoreCase(locale)) {
					return text;
				}

			}
			// if the locale language is not in the message
			// we show the first one that is in the list
			returnText = textsList.get(0);

		}
		return returnText;
	}

	/**
	 * Apply grouping rules to a list of formatted content.
	 */
	public List<FormattedContentI> groupFormattedContents(List<FormattedContentI> sections) {
		// Inline sections (strings, images, new lines and font sections with no background or
		// separator beneath them) are packed into one TextViewDisplayableSections per unbroken
		// run. Anything else closes the run and stands alone. For example [text, newline,
		// separator, text] becomes [run(text, newline), separator, run(text)]. Children of
		// container sections are regrouped in place through setSections, so the input objects are
		// changed.
		List<FormattedContentI> orderedSections = new ArrayList<FormattedContentI>();
		TextViewDisplayableSections textViewSections = null;
		boolean inTextViewSection = false;
		for (FormattedContentI section : sections) {
			// These sections can all be drawn inside one TextView as spans, so they share the
			// current run.
			if (section instanceof StringSection || section instanceof ImageSection || section instanceof NewLineSection
					|| (section instanceof FontSection && !hasBGColorFontSection((FontSection) section))) {
				if (!inTextViewSection) {
					inTextViewSection = true;
					textViewSections = new TextViewDisplayableSections();
				}

				textViewSections.getSections().add(section);
			} else if (section instanceof FontSection && hasBGColorFontSection((FontSection) section)) {
				// A font section that holds a background block or separator needs views of its
				// own, so the open run is closed before it.
				if (inTextViewSection) {
					orderedSections.add(textViewSections);
					inTextViewSection = false;
				}
				List<FormattedContentI> newChilds = groupFormattedContents(((FontSection) section).getSections());

				((FontSection) section).setSections(newChilds);
				orderedSections.add(section);
			} else {
				if (inTextViewSection) {
					orderedSections.add(textViewSections);
					inTextViewSection = false;
				}

				// Other containers, such as background-colour blocks and runs from an earlier
				// grouping, get their children regrouped too; an already-grouped run therefore
				// ends up wrapped in a further run, which processSpannedSections unwraps by
				// recursion.
				if (section instanceof AbstractFormattedContentContainer) {

					List<FormattedContentI> newChilds = groupFormattedContents(((AbstractFormattedContentContainer) section)
							.getSections());
					((AbstractFormattedContentContainer) section).setSections(newChilds);

				}

				orderedSections.add(section);
			}

		}

		// Flushes a run still open at the end of the list; without this, trailing inline content
		// would be lost.
		if (inTextViewSection) {
			orderedSections.add(textViewSections);
		}

		return orderedSections;
	}

	/**
	 * True when a background-colour or separator section sits directly under this font section or
	 * under any chain of nested font sections. Other container types are not searched.
	 */
	private boolean hasBGColorFontSection(FontSection section) {
		boolean result = false;

		for (FormattedContentI childSection : section.getSections()) {
			if ((childSection instanceof BackgroundColorSection) || (childSection instanceof SeparatorSection)) {
				result = true;
				break;
			} else if (childSection instanceof FontSection) {
				boolean temp = hasBGColorFontSection((FontSection) childSection);
				if (temp) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Renders all sections into the single given TextView, sizing images against the full screen
	 * width, even when the TextView is narrower.
	 */
	public void fillTextView(List<FormattedContentI> sections, TextView textView) {
		List<FormattedContentI> groupedSections = groupFormattedContents(sections);

		SpannableStringBuilder spannedResult = new SpannableStringBuilder();

		processSpannedSections(spannedResult, groupedSections, textView, currentActivity.getScreenMetrics().widthPixels);

		textView.setText(spannedResult);

	}

	/**
	 * Depth-first search for the first image, descending only into font sections; null when none
	 * is found.
	 */
	public static ImageSection getImageSection(AbstractFormattedContentContainer body) {

		List<FormattedContentI> sections = body.getSections();

		for (FormattedContentI section : sections) {

			if (section instanceof ImageSection) {
				return (ImageSection) section;
			} else if (section instanceof FontSection) {
				ImageSection found = getImageSection((FontSection) section);
				if (found != null) {
					return found;
				}
			}

		}

		return null;

	}

	/**
	 * Marks a run of inline sections that must be drawn together in one TextView; it adds nothing
	 * to its parent container.
	 */
	public class TextViewDisplayableSections extends AbstractFormattedContentContainer {

	}

	/**
	 * Creates all views components for a formattedContent list sections. Container view, or formattedContent previously grouped.
	 */
	public void processFormattedContents(List<FormattedContentI> sections, ViewGroup container) {

		// Uses the screen width as the available width for images, tables and bars.
		int width = currentActivity.getScreenMetrics().widthPixels;

		processFormattedContents(sections, container, width);

	}

	/**
	 * Groups the sections, then adds views to the container in order. Animation and to-end
	 * sections produce no view, and only block-level font sections can reach the font branch,
	 * because inline ones were packed into runs.
	 */
	public void processFormattedContents(List<FormattedContentI> sections, ViewGroup container, int containerWidth) {

		List<FormattedContentI> groupedSections = groupFormattedContents(sections);

		for (FormattedContentI section : groupedSections) {

			if (section instanceof TextViewDisplayableSections) {
				TextView textView = CommonUtils.createTextViewForLinearLayout(currentActivity);

				TextViewDisplayableSections testViewSection = (TextViewDisplayableSections) section;
				// we need to know if the inner section are only NewLineSection
				if (checkForOnlyNewLineSections(testViewSection.getSections())) {
					// we obtain the number of jumps for NewLineSections
					int lineJumps = testViewSection.getSections().size();
					// A run made only of new lines becomes plain text, n new lines giving n-1 line
					// breaks plus a space, so the view is n lines tall. An empty run also lands
					// here and shows a single space.
					String onlyLineJumps = renderOnlyNewLineSections(lineJumps);
					textView.setText(onlyLineJumps);
				} else {
					SpannableStringBuilder spannedResult = new SpannableStringBuilder();
					processSpannedSections(spannedResult, ((TextViewDisplayableSections) section).getSections(), textView,
							containerWidth);
					textView.setText(spannedResult);
				}

				container.addView(textView);
			} else if (section instanceof TablesSection) {
				View table = paintTableSection((TablesSection) section, containerWidth);
				container.addView(table);
			} else if (section instanceof HorizontalBarsSection) {
				View horizontalsBarview = paintHorizontalBarsSection((HorizontalBarsSection) section, containerWidth);
				container.addView(horizontalsBarview);
			} else if (section instanceof SeparatorSection) {
				container.addView(getSeparatorView());
			} else if (section instanceof AnimationSection) {
				// not rendered
			} else if (section instanceof ToEndSection) {
				// not rendered
			} else if (section instanceof BackgroundColorSection) {
				// Each background block becomes its own TextView with that colour behind it.
				BackgroundColorSection colorSection = (BackgroundColorSection) section;

				TextView textView = CommonUtils.createTextViewForLinearLayout(currentActivity);

				if (colorSection.getBackgroundColor() != -1) {
					textView.setBackgroundColor(getOpaqueColor(colorSection.getBackgroundColor()));
				}

				SpannableStringBuilder spannedResult = new SpannableStringBuilder();
				processSpannedSections(spannedResult, colorSection.getSections(), textView, containerWidth);

				// Reverses the attach order of the spans before display; see checkSpansOrder.
				checkSpansOrder(spannedResult);
				textView.setText(spannedResult);

				container.addView(textView);
			} else if (section instanceof FontSection) {

				// Starts a stack of active font sections with this block-level section so its
				// children can take its styles as view properties.
				List<FontSection> applyFontSections = new ArrayList<FontSection>();

				applyFontSections.add((FontSection) section);
				processFontSection(applyFontSections, ((FontSection) section).getSections(), container, containerWidth);

			}

		}
	}

	/**
	 * Check if a list of FormattedContentI contains only NewLineSection
	 */
	public boolean checkForOnlyNewLineSections(List<FormattedContentI> sections) {
		// Returns true for an empty list as well.
		boolean onlyNewLines = true;

		for (FormattedContentI section : sections) {
			if (!(section instanceof NewLineSection)) {
				onlyNewLines = false;
				break;
			}
		}

		return onlyNewLines;
	}

	/**
	 * Converts a number of NewLineSection to a String of (numberOfSections - 1) '\n' followed by a single ' '.
	 */
	public String renderOnlyNewLineSections(int numberOfSections) {
		// For example 3 gives "\n\n " and 0 or 1 give " "; the trailing space keeps the TextView
		// from being empty.
		StringBuffer result = new StringBuffer();

		for (int i = 1; i < numberOfSections; i++) {
			result.append("\n");
		}

		result.append(" ");

		return result.toString();
	}

	/**
	 * Walks the children of a block-level font section, creating a view for each background block,
	 * inline run and separator, while applyFontSections acts as a stack of the enclosing font
	 * sections. Other child types produce no view in this path.
	 */
	private void processFontSection(List<FontSection> applyFontSections, List<FormattedContentI> childSections,
			ViewGroup container, int containerWidth) {
		for (FormattedContentI section : childSections) {
			if (section instanceof BackgroundColorSection) {

				BackgroundColorSection colorSection = (BackgroundColorSection) section;

				// The stacked font styles are applied to the TextView itself, because this view is
				// built from a colour block rather than from the font section's own spans.
				TextView textView = CommonUtils.createTextViewForLinearLayout(currentActivity);

				if (colorSection.getBackgroundColor() != -1) {
					textView.setBackgroundColor(getOpaqueColor(colorSection.getBackgroundColor()));
				}

				// hasta aqui la capa de color resuelta
				applytFontCharacteristics(textView, applyFontSections);// los character referentes a fuente de
				// texto/alignment
				// hasta aqui el font
				SpannableStringBuilder spannedResult = new SpannableStringBuilder();
				processSpannedSections(spannedResult, colorSection.getSections(), textView, containerWidth);

				checkSpansOrder(spannedResult);

				textView.setText(spannedResult);
				container.addView(textView);

			} else if (section instanceof FontSection) {
				// para poder colapsar n tipos de fontSection en mismo textView
				applyFontSections.add((FontSection) section);

				// Nested font sections push themselves, recurse and pop, so siblings after this
				// one do not inherit its style.
				processFontSection(applyFontSections, ((FontSection) section).getSections(), container, containerWidth);

				// Removes by equality; if a section could be equal to an earlier entry, the
				// earlier one would be removed instead.
				applyFontSections.remove(section);
			} else if (section instanceof TextViewDisplayableSections) {

				TextView textView = CommonUtils.createTextViewForLinearLayout(currentActivity);

				TextViewDisplayableSections testViewSection = (TextViewDisplayableSections) section;
				// we need to know if the inner section are only NewLineSection
				if (checkForOnlyNewLineSections(testViewSection.getSections())) {
					// we obtain the number of jumps for NewLineSections
					int lineJumps = testViewSection.getSections().size();

					// A run of only new lines is rendered without the stacked font styles.
					String onlyLineJumps = renderOnlyNewLineSections(lineJumps);

					textView.setText(onlyLineJumps);
				} else {
					applytFontCharacteristics(textView, applyFontSections);

					SpannableStringBuilder spannedResult = new SpannableStringBuilder();

					// The run is wrapped in a one-item list so processSpannedSections recurses
					// into it with this TextView.
					List<FormattedContentI> content = new ArrayList<FormattedContentI>();

					content.add(section);

					processSpannedSections(spannedResult, content, textView, containerWidth);

					textView.setText(spannedResult);
				}

				container.addView(textView);
			} else if (section instanceof SeparatorSection) {
				// Separators in a block font section become full-width 1-pixel views.
				container.addView(getSeparatorView());

			}
		}

	}

	/**
	 * Collects every span with its range, removes them all and re-adds them in reverse of the
	 * order getSpans returned. For example [A, B, C] is re-added as C, B, A. Every re-added span
	 * gets SPAN_EXCLUSIVE_EXCLUSIVE, whatever flag it had before. With zero or one span nothing
	 * changes.
	 */
	private void checkSpansOrder(SpannableStringBuilder spannedResult) {
		Object[] colorSpans = spannedResult.getSpans(0, spannedResult.length(), Object.class);

		SpanBean[] spansArray = new SpanBean[colorSpans.length];

		// The array is filled from the end of the getSpans result, so index 0 holds the last span
		// found.
		if (colorSpans.length > 1) {
			for (int i = colorSpans.length - 1; i >= 0; i--) {
				Object span = colorSpans[i];
				int start = spannedResult.getSpanStart(span);
				int end = spannedResult.getSpanEnd(span);
				spansArray[colorSpans.length - 1 - i] = new SpanBean(span, start, end);
				spannedResult.removeSpan(span);
			}

			for (SpanBean span : spansArray) {
				// Ranges were saved before removal, because getSpanStart and getSpanEnd return -1
				// once a span is detached.
				spannedResult.setSpan(span.span, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * Keeps a detached span together with its start and end so it can be attached again with the
	 * same range.
	 */
	public class SpanBean {
		public Object span;
		public int start;
		public int end;

		public SpanBean(Object span, int start, int end) {
			this.span = span;
			this.start = start;
			this.end = end;
		}
	}

	/**
	 * Applies each font section as a TextView property, from outermost to innermost, so later
	 * entries override earlier ones. Size deltas add up: a 30-pixel view with +4 then +2 ends at
	 * 36 pixels. The deleted style has no view-level effect here, and text background is not
	 * handled.
	 */
	private void applytFontCharacteristics(TextView textView, List<FontSection> applyFontSections) {

		for (FontSection fontSection : applyFontSections) {

			FontCharacteristic fontType = fontSection.getFont();

			if (fontType.equals(FontCharacteristic.aling_h)) {
				Align alignValue = fontSection.getAlignValue();
				if (alignValue.equals(HAlign.center)) {
					textView.setGravity(Gravity.CENTER_HORIZONTAL);
				} else if (alignValue.equals(HAlign.left)) {
					textView.setGravity(Gravity.LEFT);
				} else {
					textView.setGravity(Gravity.RIGHT);
				}

			} else if (fontType.equals(FontCharacteristic.color)) {

				int color = fontSection.getValue();
				color = getOpaqueColor(color);

				textView.setTextColor(color);

			} else if (fontType.equals(FontCharacteristic.size)) {

				int fontSizeDifValue = fontSection.getValue();

				int fontSize = (int) textView.getTextSize();
				fontSize = fontSize + fontSizeDifValue;

				// getTextSize() is in pixels
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}

			else if (fontType.equals(FontCharacteristic.bold)) {
				// Bold, italic and plain each replace the whole typeface, so only the last of them
				// in the stack takes effect.
				textView.setTypeface(Typeface.DEFAULT_BOLD);
			} else if (fontType.equals(FontCharacteristic.italic)) {
				textView.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
			} else if (fontType.equals(FontCharacteristic.plain)) {
				textView.setTypeface(Typeface.DEFAULT);
			} else if (fontType.equals(FontCharacteristic.deleted)) {

			}
		}

	}

	/**
	 * A full-width view one pixel tall, filled with the separator colour resource.
	 */
	public View getSeparatorView() {
		View separatorView = new View(currentActivity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		separatorView.setLayoutParams(params);
		separatorView.setBackgroundResource(R.color.c_separator);

		return separatorView;
	}

	/**
	 * @param section
	 *            , HorizontalBarsSection to be painted
	 * @param width
	 *            , max allowed width of bars, as the container width (horizontal scroll)
	 */
	private View paintHorizontalBarsSection(HorizontalBarsSection section, int width) {
		// Takes 20 pixels off the width first. With 720 pixels, the 700 left give a 245-pixel
		// label, a 245-pixel bar, and a 60 value fills 147 pixels of that bar.
		width = width - 20;
		LinearLayout mainPanel = CommonUtils.createLinearLayout(currentActivity, LinearLayout.VERTICAL);
		LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams) mainPanel.getLayoutParams();
		mainPanelParams.weight = 1.0f;

		List<BarData> barsData = section.getBars();
		int showedBars = section.getShowedBars();
		int numBars = barsData.size();
		// A value of -1 means show all bars; any other value caps the count, and the list size
		// caps it as well.
		if (showedBars == -1) {
			showedBars = numBars;
		}
		// Each row is inflated from the bar layout, which must contain views with the label, bar,
		// colorBarChild and description ids.
		for (int i = 0; i < numBars && i < showedBars; i++) {
			BarData barData = barsData.get(i);
			// Creamos la fila de la barra horizontal
			LinearLayout horizontalBar = (LinearLayout) View.inflate(currentActivity, R.layout.mp_horizontal_bar, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(2, 2, 2, 2);
			horizontalBar.setLayoutParams(layoutParams);

			// Creamos el label de la barra y lo rellenamos
			int labelBar = (int) (width * 0.35);
			TextView label = (TextView) horizontalBar.findViewById(R.id.label);
			label.setWidth(labelBar);
			fillTextView(getLangText(barData.getLabels()).getSections(), label);

			int widthBar = (int) (width * 0.35);
			LinearLayout bar = (LinearLayout) horizontalBar.findViewById(R.id.bar);
			bar.getLayoutParams().height = 21;
			bar.getLayoutParams().width = widthBar;
			// The value is a percentage of the bar width; integer division rounds down, and values
			// above 100 make the fill wider than the bar.
			int widthToShow = (barData.getValue() * widthBar) / 100;
			TextView barChild = (TextView) bar.findViewById(R.id.colorBarChild);
			LinearLayout.LayoutParams barChildParams = new LinearLayout.LayoutParams(widthToShow, LayoutParams.MATCH_PARENT);
			barChild.setLayoutParams(barChildParams);
			barChild.setBackgroundColor(getOpaqueColor(barData.getColor()));
			TextView description = (TextView) horizontalBar.findViewById(R.id.description);
			fillTextView(getLangText(barData.getDesc()).getSections(), description);

			// Agregamos la fila con barra al panel principal
			mainPanel.addView(horizontalBar);
		}
		return mainPanel;
	}

	/**
	 * Builds a vertical panel with one horizontal row per table row and one vertical cell panel
	 * per cell.
	 */
	private View paintTableSection(TablesSection section, int width) {
		LinearLayout mainPanel = CommonUtils.createLinearLayout(currentActivity, LinearLayout.VERTICAL);

		List<List<TableCell>> rows = section.getRows();
		for (List<TableCell> row : rows) {
			LinearLayout tableRow = CommonUtils.createLinearLayout(currentActivity, LinearLayout.HORIZONTAL);
			// Turns off baseline alignment so cells with different content line up by their tops
			// rather than by the first line of text.
			tableRow.setBaselineAligned(false);
			int cellNumber = 0;
			for (TableCell cell : row) {
				// A cell size of -1 means wrap to content; otherwise it is a percentage of the
				// table width, so 25 of 720 gives 180 pixels.
				int cellWidth = LayoutParams.WRAP_CONTENT;
				if (cell.getSize() != -1) {
					int cellRelativeSize = cell.getSize();
					// ancho de la celda
					cellWidth = (width * cellRelativeSize) / 100;
				}

				// generamos una columna
				LinearLayout cellPanel = CommonUtils.createLinearLayout(currentActivity, LinearLayout.VERTICAL, cellWidth);
				AbstractFormattedContentContainer content = cell.getContent();
				// Cell content is rendered recursively with the cell width, so images, bars and
				// nested tables inside scale to the cell.
				processFormattedContents(content.getSections(), cellPanel, cellWidth);
				// An empty cell gets a blank TextView so the cell panel is never left with no
				// children.
				if (cellPanel.getChildCount() == 0) {
					TextView fakeView = CommonUtils.createTextViewForLinearLayout(currentActivity);
					cellPanel.addView(fakeView);
				}
				tableRow.addView(cellPanel);
				cellNumber++;
			}

			mainPanel.addView(tableRow);

		}

		return mainPanel;
	}

	/**
	 * Runs the action without overriding the flags of any intent it starts.
	 */
	public void executeAction(MPPacketV1_0 packet, Action action, ViewGroup messagingContainer, ServicesManagerI servicesManager) {
		executeAction(packet, action, messagingContainer, servicesManager, -1);

	}

	/**
	 * A flagNewScreenIntent of -1 leaves the service intent's flags unchanged. Other modes, such
	 * as showVideo, fall to the default and do nothing.
	 */
	public void executeAction(MPPacketV1_0 packet, Action action, ViewGroup messagingContainer, ServicesManagerI servicesManager,
			int flagNewScreenIntent) {

		// if sender of packet is "INTERNAL_SENDER" don't execute the action.
		if (packet.getSender().equals("INTERNAL_SENDER")) {
			// Internal packets never trigger resources or notifications.
			return;
		}

		// Music resources tied to this action start before the mode-specific step runs.
		checkResourcesForAction(packet, action);

		switch (action.getMode()) {
		case direct: {
			// Direct actions only notify the sender, with empty data.
			sendActionResponseNotification(packet.getSender(), packet.getId(), action.getActionId(), action.isSync());
			break;
		}
		case showBox: {

			// The action data names a service; when an intent is registered for it, that screen is
			// opened instead of a message box.
			Intent intent = servicesManager.getIntentForPrefixedService(action.getData());
			if (intent != null) {
				// Replaces every flag on the intent with the given value.
				if (flagNewScreenIntent != -1) {
					intent.setFlags(flagNewScreenIntent);
				}
				currentActivity.startActivity(intent);
			} else {
				// A box id equal to the packet's own destination is answered with a synchronous
				// action response instead of a new screen.
				if (action.getData().equals(packet.getDestId())) {
					sendActionResponseNotification(packet.getSender(), packet.getId(), action.getActionId(), true);
				} else {
					servicesManager.startNewBoxActivity(action, packet);
				}
			}
			break;
		}
		case submit: {
			submitForm(packet, action, messagingContainer);
			break;
		}

		case remove: {
			// Removal asks for confirmation first; the notification is sent only if the user
			// confirms.
			removeMessageWithConfirmation(packet, action.isSync());
			break;
		}
		case www: {
			String navSection = action.getSection();
			// The navigation notification goes out only when a section is given; the browser opens
			// either way.
			if (!Utils.isStringVoid(navSection)) {
				currentActivity.sendNavigationNotification(navSection);
			}
			currentActivity.launchWebBrowser(action.getData());
			break;
		}

		case data: {
			sendResponseWithInputData(packet, action);
			break;
		}
		case call: {
			// ACTION_CALL dials at once without showing the dialler, which needs the CALL_PHONE
			// permission.
			String url = "tel:" + action.getData();
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
			currentActivity.startActivity(intent);
			break;
		}
		case embedded_www: {
			String section = action.getSection();
			String url = action.getData();
			String service = action.getService();
			boolean isFullScreen = action.isFullScreen();

			// A full-screen request with no service name falls back to the "goal2Goal" service.
			if (isFullScreen && Utils.isStringVoid(service)) {
				service = "goal2Goal";
			}
			Class activityClass = servicesManager.lookInFixedServices(service);
			if (activityClass == null) {
				// If the named service has no activity, the one registered under the mode name
				// "embedded_www" is tried; if neither exists the action does nothing.
				activityClass = servicesManager.lookInFixedServices(Action.ActionMode.embedded_www.toString());
			}
			if (activityClass != null) {
				Intent intent = servicesManager.getIntentForPrefixedService(activityClass);
				intent.putExtra("navigationSection", section);
				intent.putExtra("serviceUrl", url);
				intent.putExtra("fullscreen", isFullScreen);
				intent.putExtra("service", service);

				// CLEAR_TOP brings an existing instance of the activity forward and closes those
				// above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				currentActivity.startActivity(intent);
			}
			break;
		}

		default: {
			break;
		}
		}

	}

	/**
	 * Every resource whose mapping entry has an "actionID" value containing this action's id is
	 * played. The check is a substring match, so id "1" also matches "12". Each resource must have
	 * a mapping entry, or the lookup fails.
	 */
	protected void checkResourcesForAction(MPPacketV1_0 packet, Action action) {

		Map<Resource, Map<String, String>> resourcesMappings = packet.getResourceMapping();

		Collection<Resource> resources = packet.getResources().values();

		for (Resource resource : resources) {

			String destinationValue = resourcesMappings.get(resource).get("actionID");

			if (destinationValue != null && destinationValue.contains(action.getActionId())) {
				executeResource(resource);
			}

		}

	}

	/**
	 * One player shared by every instance of this class, so a new action sound stops the one
	 * already playing.
	 */
	private static MediaPlayer mp;

	/**
	 * Handles only music resources. Entries under "imp" have the form "type|url"; the "audio/mp3"
	 * entry is preferred, else the first entry's URL. The file is fetched through the resource
	 * manager and played from its local path; a download error is logged and nothing plays.
	 */
	private void executeResource(Resource resource) {

		if (resource.getType().equals(ResourceType.music.toString())) {

			List<String> paramImpValues = resource.getParams().get("imp");

			String url = null;

			for (String s : paramImpValues) {

				String[] data = s.split("\\|");

				if (data[0].equals("audio/mp3")) {
					url = data[1];
					break;
				}

			}

			if (url == null) {
				// Assumes at least one "imp" entry with a URL after the bar.
				url = paramImpValues.get(0).split("\\|")[1];
			}

			DownloadBean resourceBean = null;
			try {
				resourceBean = ResourcesManagerFactory.getResourcesManager().getRawResource(url);
			} catch (IOException e) {
				Log.e("MessagingProtocolUtils", "Error downloading resource: " + url);
			}

			if (resourceBean != null) {
				url = resourceBean.getAbsoluteFilePath();

				// Listeners are attached once, when the shared player is created.
				if (mp == null) {
					mp = new MediaPlayer();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// Resetting after playback returns the player to idle so the next
							// setDataSource is allowed.
							mp.reset();
						}
					});
					mp.setOnPreparedListener(new OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
					mp.setOnErrorListener(new OnErrorListener() {

						@Override
						public boolean onError(MediaPlayer mp, int what, int extra) {
							Log.e("MessagingProtocolUtils", "Error in Media Player with info what: " + what + " and extra :"
									+ extra);
							// Returning false lets MediaPlayer call the completion listener, which
							// resets the player.
							return false;
						}
					});
				}

				try {
					if (mp != null) {
						// A sound still playing is stopped and reset first, so a new source can be
						// set.
						if (mp.isPlaying()) {
							mp.stop();
							mp.reset();
						}
						try {
							mp.setDataSource(url);
						} catch (IllegalStateException e) {
							// A player left in a non-idle state, such as prepared but not started,
							// rejects setDataSource; resetting and retrying once recovers it.
							mp.reset();
							mp.setDataSource(url);
						}
						mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

						// Preparation runs asynchronously, and the prepared listener starts
						// playback when it finishes.
						mp.prepareAsync();
					}
				} catch (Exception e) {
					Log.e(getClass().getName(), "Error playing music resource : ", e);
				}

			}
		}
	}

	/**
	 * Shows an OK/cancel warning; only OK sends the removal notification, and cancel has no
	 * listener, so it only closes the dialog.
	 */
	public void removeMessageWithConfirmation(final MPPacketV1_0 packet, final boolean isSync) {
		String txt = currentActivity.getString(R.string.mp_remove_message_confirmation);
		AlertDialog.OnClickListener okListener = new AlertDialog.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				sendRemovalNotification(packet.getSender(), packet.getId(), isSync);
			}
		};
		AlertDialog.OnClickListener cancelListener = null;
		currentActivity.myShowDialog(currentActivity.createWarningOkCancelConfirmationDialog(txt, okListener, cancelListener));
	}

	/**
	 * Reads field values from the map stored as a tag on the form container, where each field id
	 * maps to either a String or an EditText. The first mandatory field with an empty value stops
	 * the loop and shows an error naming that field; otherwise all values are sent in one submit
	 * notification. Always returns true.
	 */
	protected boolean submitForm(final MPPacketV1_0 packet, final Action action, ViewGroup formContainer) {
		String fieldValue;
		Map<String, String> finalSubmittedValues = new HashMap<String, String>();
		boolean fieldRequiredError = false;
		Form form = (Form) packet.getObject();
		// The tag must hold this map, filled when the form was rendered.
		Map<String, Object> submittedValues = (Map<String, Object>) formContainer.getTag(R.id.mp_form_fields_id);
		FormField mandatoryField = null;
		List<FormField> fields = form.getFields();
		for (FormField field : fields) {
			fieldValue = null;
			if (field.isMandatory()) {
				Object submittedValue = submittedValues.get(field.getFieldId());
				if (submittedValue instanceof String) {
					fieldValue = (String) submittedValue;
					if (Utils.isStringVoid(fieldValue)) {
						fieldRequiredError = true;
						mandatoryField = field;
						break;
					}

				} else if (submittedValue instanceof EditText) {
					fieldValue = ((EditText) submittedValue).getEditableText().toString();
					if (Utils.isStringVoid(fieldValue)) {
						fieldRequiredError = true;
						mandatoryField = field;
						break;
					}
				}
			} else {
				Object submittedValue = submittedValues.get(field.getFieldId());
				if (submittedValue instanceof String) {
					fieldValue = (String) submittedValue;
				} else if (submittedValue instanceof EditText) {
					fieldValue = ((EditText) submittedValue).getEditableText().toString();
				}
			}
			// Optional fields with no entry, or an entry of another type, are sent with a null
			// value.
			finalSubmittedValues.put(field.getFieldId(), fieldValue);
		}

		if (fieldRequiredError) {
			InternationalizedText fieldLabel = getLangText(mandatoryField.getLabels());
			currentActivity.myShowDialog(currentActivity.createInformationDialog(currentActivity
					.getString(R.string.c_mandatory_field_error) + " " + getFlatText(fieldLabel)));

		} else {
			sendSubmitNotification(packet.getSender(), packet.getId(), action.getActionId(), finalSubmittedValues, action.isSync());
		}

		// The result does not signal whether the form was sent or rejected.
		return true;
	}

	/**
	 * Shows an input dialog; each press of the send button sends the current text as the action's
	 * data. The dialog is not closed in this code.
	 */
	protected void sendResponseWithInputData(final MPPacketV1_0 packet, final Action action) {
		final Dialog dialog = new Dialog(currentActivity);
		dialog.setContentView(R.layout.mp_input_data_dialog);

		View button = dialog.findViewById(R.id.sendActionButton);

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				EditText editTextView = (EditText) dialog.findViewById(R.id.inputData);
				String data = editTextView.getEditableText().toString();
				sendActionResponseNotification(packet.getSender(), packet.getId(), action.getActionId(), data, action.isSync());
			}
		});

		currentActivity.myShowDialog(dialog);
	}

	/**
	 * The notification task receives sender id then message id.
	 */
	protected void sendRemovalNotification(String senderId, String msgId, boolean sync) {
		new SendNotificationTask(currentActivity, NotificationType.removal, sync).execute(senderId, msgId);
	}

	/**
	 * The field map goes as the fourth task argument, after sender, message and action ids.
	 */
	protected void sendSubmitNotification(String senderId, String msgId, String actionId, Map<String, String> fields, boolean sync) {
		new SendNotificationTask(currentActivity, NotificationType.submit, sync).execute(senderId, msgId, actionId, fields);
	}

	/**
	 * Sends the action response with an empty data string.
	 */
	public void sendActionResponseNotification(String senderId, String msgId, String actionId, boolean sync) {
		sendActionResponseNotification(senderId, msgId, actionId, "", sync);
	}

	/**
	 * Null data is sent as an empty string, so the task always gets four string arguments.
	 */
	protected void sendActionResponseNotification(String senderId, String msgId, String actionId, String data, boolean sync) {
		new SendNotificationTask(currentActivity, NotificationType.action, sync).execute(senderId, msgId, actionId, data == null ? ""
				: data);
	}

	/**
	 * Builds an alert with the flattened subject as title and body as message, and buttons for at
	 * most the first two actions. Slots for missing actions stay null. Each button runs its action
	 * with no container and then closes the dialog.
	 */
	public Dialog createMPDialog(final MPPacketV1_0 packet, final ServicesManagerI servicesManager) {
		SimpleMessage object = (SimpleMessage) packet.getObject();
		InternationalizedText subject = getLangText(object.getSubjects());
		String title = getFlatText(subject);

		InternationalizedText body = getLangText(object.getBodys());
		String message = getFlatText(body);

		int procesable_actions = 2;

		String[] actionsLabelS = new String[procesable_actions];
		OnClickListener[] actionsExecutions = new OnClickListener[procesable_actions];

		final List<Action> actions = packet.getActions();

		for (int i = 0; i < procesable_actions && i < packet.getActions().size(); i++) {
			final Action action = actions.get(i);
			InternationalizedText label = getLangText(action.getLabels());
			String labelStr = getFlatText(label);
			// The slot comes from indexOf, which is the loop index unless an earlier action in the
			// list is equal to this one.
			actionsLabelS[actions.indexOf(action)] = labelStr;
			actionsExecutions[actions.indexOf(action)] = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// No container is passed, so the action runs without any form view.
					executeAction(packet, action, null, servicesManager);
					dialog.dismiss();
				}
			};
		}
		Dialog dialog = currentActivity.createAlertDialog(title, message, actionsLabelS[0], actionsExecutions[0], actionsLabelS[1],
				actionsExecutions[1]);
		return dialog;
	}

	/**
	 * Builds a menu entry for SimpleMessage packets and returns null for any other object. Without
	 * subjects, the title is the body text with line breaks kept, and there is no subtitle. With
	 * subjects, the title is the subject on one line (body if the subject is empty), the icon
	 * comes from the subject or else the body, and the subtitle is the body.
	 */
	public ServiceMenuItem getMenuItem(MPPacketV1_0 packet) {
		ServiceMenuItem item = new ServiceMenuItem();

		item.setPosition(packet.getLocation());

		if (packet.getObject() instanceof SimpleMessage) {

			SimpleMessage message = (SimpleMessage) packet.getObject();

			String title;
			String titleIconUrl = null;
			String subtitle = null;
			String subtitleIconUrl = null;

			if (message.getSubjects().size() == 0) {
				InternationalizedText body = getLangText(message.getBodys());
				title = getFlatText(body);

				ImageSection imgSection = getImageSection(body);
				if (imgSection != null) {
					titleIconUrl = imgSection.getImageUrl();
				}
			} else {

				InternationalizedText subject = getLangText(message.getSubjects());
				InternationalizedText body = getLangText(message.getBodys());

				// Passing true turns new lines into spaces so the title stays on one line.
				title = getFlatText(subject, true);
				if (Utils.isStringVoid(title)) {
					title = getFlatText(body, true);
				}
				ImageSection imgSection = getImageSection(subject);
				if (imgSection != null) {
					titleIconUrl = imgSection.getImageUrl();
				}
				if (Utils.isStringVoid(titleIconUrl)) {
					imgSection = getImageSection(body);
					if (imgSection != null) {
						titleIconUrl = imgSection.getImageUrl();
					}
				}

				subtitle = getFlatText(body, true);
				imgSection = getImageSection(body);
				if (imgSection != null) {
					subtitleIconUrl = imgSection.getImageUrl();
				}
			}

			String boxId = null;
			// The first showBox action gives its data as the box id, and the first embedded_www or
			// showVideo action gives its section; whichever comes first in the list wins.
			for (Action action : packet.getActions()) {
				if (action.getMode() == ActionMode.showBox) {
					boxId = action.getData();
					break;
				} else if (action.getMode() == ActionMode.embedded_www || action.getMode() == ActionMode.showVideo) {
					boxId = action.getSection();
					break;
				}
			}
			item.setBox(boxId);

			item.setTitle(title);
			item.setTitleIconUrl(titleIconUrl);
			item.setSubTitle(subtitle);
			item.setSubTitleIconUrl(subtitleIconUrl);
			item.setMpPacket(packet);

			return item;
		}
		return null;
	}

	/**
	 * Background task that plays one audio URL with a new MediaPlayer for each call, separate from
	 * the shared player.
	 */
	protected class PlayExternalFileTask extends BaseAsyncTask<String, Void, Void> {

		public PlayExternalFileTask(CommonAbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(String... params) throws Exception {
			// This player is released on completion or when setup throws, so each run frees its
			// own resources.
			final MediaPlayer mp = new MediaPlayer();

			try {

				mp.setDataSource(params[0]);
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

				mp.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.i("ZZZZZZZZZZZZZZZZZZZZ", "Play back completed");
						mp.release();
					}
				});
				mp.setOnPreparedListener(new OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {

						Log.i("ZZZZZZZZZZZZZZZZZZZZ", "Prepared to play the sound");

						mp.start();
					}
				});

				mp.setOnErrorListener(new OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						Log.e("ZZZZZZZZZZZZZZZZZZZZ", "Error in Media Player with info what: " + what + " and extra :" + extra);
						return false;
					}
				});
				mp.prepareAsync();
			} catch (Exception e) {
				Log.e(getClass().getName(), "Error playing music resource : ", e);
				mp.release();
			}

			return null;
		}

		/**
		 * Nothing is done after the task finishes; playback goes on through the player's
		 * listeners.
		 */
		@Override
		protected void onPostExecute2(Void result) {

		}

	}

	/**
	 * Bridge that script in an HTML message calls: it runs the packet's non-submit actions by id
	 * and collects fields of one form at a time until that form is submitted.
	 */
	protected class HTMLMPInterface {

		private ViewGroup container;
		/**
		 * Id of the form whose fields are being collected; null means no form is in progress.
		 */
		private String formId = null;
		private Map<String, String> formFields = new HashMap<String, String>();
		private ServicesManagerI servicesManager = null;
		private MPPacketV1_0 packet;

		public HTMLMPInterface(MPPacketV1_0 packet, ViewGroup container, ServicesManagerI servicesManager) {
			this.packet = packet;
			this.servicesManager = servicesManager;
		}

		/**
		 * Looks up the action by id in the packet; unknown ids are ignored.
		 */
		public void processMpAction(String actionId) {

			Action actionFound = null;
			for (Action action : packet.getActions()) {
				if (action.getActionId().equals(actionId)) {
					actionFound = action;
					break;
				}
			}
			if (actionFound != null) {
				// Submit actions are skipped here because HTML forms are sent through
				// submitMPForm.
				if (actionFound.getMode() != ActionMode.submit)
					executeAction(packet, actionFound, container, servicesManager);
			}

		}

		/**
		 * The first non-null form id locks collection to that form until it is submitted. Calls
		 * with a null name or type are ignored, a null value is stored as an empty string, and a
		 * repeated name overwrites the earlier value.
		 */
		public void addSubmitField(String formId, String fieldName, String fieldType, String fieldValue) {
			if (formId != null) {
				if (this.formId == null) {
					this.formId = formId;
				}
				// Fields for any other form are dropped while one form is being collected.
				if (!this.formId.equals(formId)) {
					return;
				}
				if (fieldName != null && fieldType != null) {
					if (fieldValue == null) {
						fieldValue = "";
					}
					formFields.put(fieldName, fieldValue);
					System.out.println("Field '" + fieldName + "' type '" + fieldType + "'");
				}
			}
		}

		/**
		 * Sends the collected fields only when the id matches the form in progress and the action
		 * id belongs to a submit action. On a matching id the collected fields are cleared even if
		 * no action matched.
		 */
		public void submitMPForm(final String formId, String actionId) {
			if (this.formId == null || formId == null || !this.formId.equals(formId))
				return;

			// The notification gets a copy, so clearing the fields below does not empty the map
			// the task sends.
			final Map<String, String> formFieldsCopy = new HashMap<String, String>();
			formFieldsCopy.putAll(formFields);

			Action actionFound = null;
			for (Action action : packet.getActions()) {
				if (action.getActionId().equals(actionId)) {
					actionFound = action;
					break;
				}
			}

			if (actionFound != null) {
				if (actionFound.getMode() == ActionMode.submit) {
					sendSubmitNotification(packet.getSender(), packet.getId(), actionFound.getActionId(), formFieldsCopy,
							actionFound.isSync());
				}
			}
			// Resets the collection so the next addSubmitField can start a new form.
			formFields.clear();
			this.formId = null;
		}

	}

	/**
	 * Shows HTML content in a transparent WebView that fills the container, with JavaScript
	 * enabled and no file access. Every link is sent to the browser instead of loading in place,
	 * and the page's script can reach this packet's actions through the mpNotification object.
	 */
	public void processFormattedHtml(MPPacketV1_0 packet, String html, ViewGroup container, DisplayMetrics  dm, ServicesManagerI servicesManager) {
		WebView webView = new WebView(container.getContext());
		webView.setTag("WEBVIEW");
		ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(lParams);
		webView.setMapTrackballToArrowKeys(false);
		webView.requestFocusFromTouch();
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAppCacheEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setAllowFileAccess(false);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setSaveFormData(true);
		webSettings.setSavePassword(false);
		webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setLightTouchEnabled(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setSupportMultipleWindows(false);

		
		webView.setWebViewClient(new WebViewClient() {

			// Returning true stops the WebView from loading the URL itself after handing it to the
			// browser.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				currentActivity.launchWebBrowser(url);
				return true;
			};
		});
		webView.addJavascriptInterface(new HTMLMPInterface(packet, container, servicesManager), "mpNotification");
		// Replaces a self-closing TITLE tag with a full title element, in either spacing.
		html = html.replace("<TITLE />", "<TITLE>Message</TITLE>").replace("<TITLE/>", "<TITLE>Message</TITLE>");
		// The HTML is loaded with a fixed base URL and "about:blank" as the history URL.
		webView.loadDataWithBaseURL("pepe://dkjf/s", html, "text/html", "utf-8", "about:blank");
		container.addView(webView);
	}


}
