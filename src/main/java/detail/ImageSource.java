/*
 * Selects which saved images the listing returns; ALL is the only choice.
 */
package detail;

/**
 * Which saved images EditorViewModel.getImages lists.
 */
public enum ImageSource {
    ALL
}
