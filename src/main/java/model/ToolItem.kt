package model

/** One tool of the editor's list: its name and icon. */
data class ToolItem(val name: String, val icon: Int)
