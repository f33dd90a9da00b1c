/*
 * One input field of a form. Its id and data format are fixed by the constructor. Size, the
 * mandatory and encrypted flags, option type and selected-option display are set later. Labels,
 * helps, options and initial values are lists that callers fill through their getters.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class FormField {
	
	private String fieldId;
	
	private DataFormat dataFormat;
	
	private int size;
	
	/**
	 * Defaults to true, unlike encrypted, which starts false, so a field is mandatory unless
	 * setMandatory(false) is called.
	 */
	private boolean mandatory = true;
	
	private boolean encrypted;
	
	private List<InternationalizedText> labels = new LinkedList<InternationalizedText>();
	
	private List<InternationalizedText> helps = new LinkedList<InternationalizedText>();
	
	/**
	 * Null until set, as is showSelected; no presentation is chosen here by default.
	 */
	private OptionsType optionType;
	
	private ShowSelectedOption showSelected;
	
	/**
	 * Kept in insertion order. FormFieldOption equality compares option ids, so contains or remove
	 * on this list match options by id.
	 */
	private List<FormFieldOption> options = new LinkedList<FormFieldOption>();
	
	/**
	 * Held as language-tagged texts, so there can be one initial value per language.
	 */
	private List<InternationalizedText> initValue = new LinkedList<InternationalizedText>();

	public String getFieldId() {
		return fieldId;
	}

	public DataFormat getDataFormat() {
		return dataFormat;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public FormField(String fieldId, DataFormat dataFormat) {
		super();
		this.fieldId = fieldId;
		this.dataFormat = dataFormat;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public List<InternationalizedText> getLabels() {
		return labels;
	}

	public List<InternationalizedText> getHelps() {
		return helps;
	}

	

	public OptionsType getOptionType() {
		return optionType;
	}

	public void setOptionType(OptionsType optionType) {
		this.optionType = optionType;
	}

	public ShowSelectedOption getShowSelected() {
		return showSelected;
	}

	public void setShowSelected(ShowSelectedOption showSelected) {
		this.showSelected = showSelected;
	}
	
public List<FormFieldOption> getOptions() {
		return options;
	}

	public List<InternationalizedText> getInitValue() {
		return initValue;
	}
	
	/**
	 * Nested enums are implicitly static, so they are named as FormField.OptionsType with no field
	 * instance needed.
	 */
	public enum OptionsType {
	list, radio, horizontalScroll, comboBox
}
	
public enum ShowSelectedOption {	
	top, bottom, no
}
	
}
