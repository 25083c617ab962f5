package app.settings.rows

// The colours of an ordinary (not dangerous) settings action row
class RowColors(val leftTextColor: Int, val cardBackgroundColor: Int)
