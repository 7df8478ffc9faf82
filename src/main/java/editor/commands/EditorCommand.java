/*
 * Enumerates the editor actions as constants, each paired with a command name string that
 * getCommandName returns; the enum has no other state and no behaviour beyond that lookup.
 */
package editor.commands;

public enum EditorCommand {
	/**
	 * Each constant's string repeats its own identifier exactly, letter case included, so
	 * getCommandName matches name() for every constant; for example moveToMathfieldEnd keeps its
	 * lowercase f while deleteToMathFieldEnd keeps its capital F. A new constant needs its
	 * spelling passed here as well.
	 */
	addColumnAfter("addColumnAfter"), addColumnBefore("addColumnBefore"), addRowAfter("addRowAfter"), addRowBefore(
			"addRowBefore"), removeColumn("removeColumn"), removeRow("removeRow"), complete("complete"), nextSuggestion(
			"nextSuggestion"), previousSuggestion("previousSuggestion"), copyToClipboard("copyToClipboard"), cutToClipboard("cutToClipboard"), pasteFromClipboard(
			"pasteFromClipboard"), deleteAll("deleteAll"), deleteBackward("deleteBackward"), deleteForward("deleteForward"), deleteNextWord(
			"deleteNextWord"), deletePreviousWord("deletePreviousWord"), deleteToGroupEnd("deleteToGroupEnd"), deleteToGroupStart(
			"deleteToGroupStart"), deleteToMathFieldEnd("deleteToMathFieldEnd"), deleteToMathFieldStart("deleteToMathFieldStart"), scrollIntoView(
			"scrollIntoView"), scrollToEnd("scrollToEnd"), scrollToStart("scrollToStart"), extendSelectionBackward(
			"extendSelectionBackward"), extendSelectionDownward("extendSelectionDownward"), extendSelectionForward(
			"extendSelectionForward"), extendSelectionUpward("extendSelectionUpward"), extendToGroupEnd("extendToGroupEnd"), extendToGroupStart(
			"extendToGroupStart"), extendToMathFieldEnd("extendToMathFieldEnd"), extendToMathFieldStart("extendToMathFieldStart"), extendToNextBoundary(
			"extendToNextBoundary"), extendToNextWord("extendToNextWord"), extendToPreviousBoundary("extendToPreviousBoundary"), extendToPreviousWord(
			"extendToPreviousWord"), moveAfterParent("moveAfterParent"), moveBeforeParent("moveBeforeParent"), moveDown("moveDown"), moveToGroupEnd(
			"moveToGroupEnd"), moveToGroupStart("moveToGroupStart"), moveToMathfieldEnd("moveToMathfieldEnd"), moveToMathfieldStart(
			"moveToMathfieldStart"), moveToNextChar("moveToNextChar"), moveToNextPlaceholder("moveToNextPlaceholder"), moveToNextWord(
			"moveToNextWord"), moveToOpposite("moveToOpposite"), moveToPreviousChar("moveToPreviousChar"), moveToPreviousPlaceholder(
			"moveToPreviousPlaceholder"), moveToPreviousWord("moveToPreviousWord"), moveToSubscript("moveToSubscript"), moveToSuperscript(
			"moveToSuperscript"), moveUp("moveUp"), selectAll("selectAll"), selectGroup("selectGroup"), redo("redo"), undo("undo"), applyStyle(
			"applyStyle"), commit("commit"), insert("insert"), insertDecimalSeparator("insertDecimalSeparator"), performWithFeedback(
			"performWithFeedback"), plonk("plonk"), speak("speak"), switchMode("switchMode"), toggleKeystrokeCaption(
			"toggleKeystrokeCaption"), typedText("typedText");

	/**
	 * Set once in the constructor and final, so a constant's name cannot change at run time.
	 */
	private final String commandName;

	private EditorCommand(final String commandName) {
		this.commandName = commandName;
	}

	/**
	 * Returns the string given at declaration rather than deriving it from the constant, so
	 * renaming an identifier without editing its string would make the two differ.
	 */
	public String getCommandName() {
		return commandName;
	}
}
