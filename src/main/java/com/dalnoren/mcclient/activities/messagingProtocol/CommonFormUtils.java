package com.dalnoren.mcclient.activities.messagingProtocol;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.messaging.model.FormField;
import com.dalnoren.messaging.model.FormFieldOption;
import com.dalnoren.messaging.model.InternationalizedText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the input controls of a messaging-protocol form. Each control records its field's value
 * in the form container's map (tag R.id.mp_form_fields_id) under the field id, where the submit
 * reads it: an edit text is stored itself and read at submit time; an option field stores the id
 * of the option chosen, starting with its default option.
 */
public class CommonFormUtils {

	private CommonAbstractActivity activity;

	private CommonMessagingProtocolUtils utils;

	public CommonFormUtils(CommonAbstractActivity activity, CommonMessagingProtocolUtils utils) {
		this.activity = activity;
		this.utils = utils;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> getFormValues(ViewGroup formContainer) {
		return (Map<String, Object>) formContainer.getTag(R.id.mp_form_fields_id);
	}

	private String getOptionText(FormFieldOption option) {
		InternationalizedText text = utils.getLangText(option.getTexts());
		return text == null ? option.getOptionId() : utils.getFlatText(text);
	}

	private int getDefaultOptionIndex(FormField field) {
		List<FormFieldOption> options = field.getOptions();
		for (int i = 0; i < options.size(); i++) {
			if (options.get(i).isDefaultValue()) {
				return i;
			}
		}
		return options.isEmpty() ? -1 : 0;
	}

	private void select(ViewGroup formContainer, FormField field, int index) {
		if (index >= 0) {
			getFormValues(formContainer).put(field.getFieldId(), field.getOptions().get(index).getOptionId());
		}
	}

	/**
	 * A text input whose keyboard follows the field's data format; the last edit field of the form
	 * shows "done" instead of "next".
	 */
	public View createEditTextField(ViewGroup formContainer, FormField field, boolean lastEditField) {
		EditText edit = new EditText(activity);
		edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		switch (field.getDataFormat()) {
		case numeric:
			edit.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case decimal:
			edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		case date:
			edit.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
			break;
		case url:
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
			break;
		case email:
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			break;
		case phone:
			edit.setInputType(InputType.TYPE_CLASS_PHONE);
			break;
		case password:
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		default:
			edit.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if (field.getSize() > 0) {
			edit.setFilters(new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(field.getSize()) });
		}
		if (!field.getInitValue().isEmpty()) {
			edit.setText(utils.getFlatText(utils.getLangText(field.getInitValue())));
		}
		edit.setImeOptions(lastEditField ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
		getFormValues(formContainer).put(field.getFieldId(), edit);
		return edit;
	}

	/**
	 * The options in a row that scrolls sideways; the option tapped is chosen and marked. In the
	 * search field the choice is the search term.
	 */
	public View createHorizontalScrollField(final ViewGroup formContainer, final FormField field, boolean searchField) {
		HorizontalScrollView scroll = new HorizontalScrollView(activity);
		final LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		scroll.addView(row);
		final List<FormFieldOption> options = field.getOptions();
		int selected = getDefaultOptionIndex(field);
		for (int i = 0; i < options.size(); i++) {
			final int index = i;
			TextView optionView = new TextView(activity);
			optionView.setText(getOptionText(options.get(i)));
			optionView.setPadding(10, 10, 10, 10);
			optionView.setSelected(i == selected);
			optionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < row.getChildCount(); j++) {
						row.getChildAt(j).setSelected(j == index);
					}
					select(formContainer, field, index);
				}
			});
			row.addView(optionView);
		}
		scroll.setTag(searchField);
		select(formContainer, field, selected);
		return scroll;
	}

	/**
	 * The options one under the other; the option tapped is chosen and marked.
	 */
	public View createOptionListField(final ViewGroup formContainer, final FormField field) {
		final LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		final List<FormFieldOption> options = field.getOptions();
		int selected = getDefaultOptionIndex(field);
		for (int i = 0; i < options.size(); i++) {
			final int index = i;
			TextView optionView = new TextView(activity);
			optionView.setText(getOptionText(options.get(i)));
			optionView.setPadding(10, 10, 10, 10);
			optionView.setSelected(i == selected);
			optionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < list.getChildCount(); j++) {
						list.getChildAt(j).setSelected(j == index);
					}
					select(formContainer, field, index);
				}
			});
			list.addView(optionView);
		}
		select(formContainer, field, selected);
		return list;
	}

	/**
	 * A drop-down of the options.
	 */
	public View createComboBoxField(final ViewGroup formContainer, final FormField field) {
		Spinner spinner = new Spinner(activity);
		List<String> labels = new ArrayList<String>();
		for (FormFieldOption option : field.getOptions()) {
			labels.add(getOptionText(option));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		int selected = getDefaultOptionIndex(field);
		if (selected >= 0) {
			spinner.setSelection(selected);
		}
		select(formContainer, field, selected);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				select(formContainer, field, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return spinner;
	}

	/**
	 * A radio button per option.
	 */
	public View createRadioButtonListField(final ViewGroup formContainer, final FormField field) {
		RadioGroup group = new RadioGroup(activity);
		final List<FormFieldOption> options = field.getOptions();
		int selected = getDefaultOptionIndex(field);
		for (int i = 0; i < options.size(); i++) {
			RadioButton button = new RadioButton(activity);
			button.setId(i + 1);
			button.setText(getOptionText(options.get(i)));
			group.addView(button);
		}
		if (selected >= 0) {
			group.check(selected + 1);
		}
		select(formContainer, field, selected);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup g, int checkedId) {
				select(formContainer, field, checkedId - 1);
			}
		});
		return group;
	}
}
