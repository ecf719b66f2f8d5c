package model;

/**
 * The data of an ApiRequest or ApiResponse that carries no fields; serialized as {}.
 */
public class EmptyData {
}
